/*
 * Notice type that keeps only the packet type; parseBody does nothing with the body.
 */
package com.ad.adas.im.group;

import com.ad.adas.im.Response;
import com.google.gson.JsonObject;

/**
 * 群成员邀请加入会收到此消息
 */
public final class NotifyInvitedResponse extends Response {

	@Override
	public final void parseBody(JsonObject jobj) {
	}

	protected NotifyInvitedResponse() {
		super(null);
	}
}

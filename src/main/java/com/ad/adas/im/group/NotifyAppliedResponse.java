/*
 * Notice type whose body is ignored; parseBody is empty and final, so subclasses cannot read the
 * body either.
 */
package com.ad.adas.im.group;

import com.ad.adas.im.Response;
import com.google.gson.JsonObject;

/**
 * 群主会收到此消息
 */
public class NotifyAppliedResponse extends Response {

	@Override
	public final void parseBody(JsonObject jobj) {
	}

	protected NotifyAppliedResponse() {
		super(null);
	}
}

/*
 * Reply to removing a friend that keeps only the packet type; the body is not read.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.Response;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

public final class KickoutFriendResponse extends Response {

	public KickoutFriendResponse(ImPacket packet) {
		super(packet);
	}

	@Override
	public final void parseBody(JsonObject jobj) {

	}

}

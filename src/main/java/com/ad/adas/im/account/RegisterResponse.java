/*
 * Reply to registration that keeps only the packet type; parseBody ignores the body.
 */
package com.ad.adas.im.account;

import com.ad.adas.im.Response;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

public final class RegisterResponse extends Response {

	public RegisterResponse(ImPacket packet) {
		super(packet);
	}

	@Override
	public final void parseBody(JsonObject jobj) {
		// 暂时不需要解析
	}

}

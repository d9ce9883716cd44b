/*
 * Reads the user record from a login reply: RegisterInfo, when present, is turned back into JSON
 * text and converted to CurrentUser through JsonUtils.
 */
package com.ad.adas.im.account;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.CurrentUser;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

public final class LoginResponse extends Response {

	/**
	 * Null unless the body parsed to an object that holds RegisterInfo.
	 */
	private CurrentUser registerInfo;

	public LoginResponse(ImPacket packet) {
		super(packet);
	}

	@Override
	public final void parseBody(JsonObject jobj) {
		if (jobj != null) {
			if (jobj.has("RegisterInfo")) {

				String registerInfoStr = jobj.get("RegisterInfo").toString();
				registerInfo = JsonUtils
						.fromJson(registerInfoStr, CurrentUser.class);
			}
		}
	}

	public final CurrentUser getRegisterInfo() {
		return registerInfo;
	}

}

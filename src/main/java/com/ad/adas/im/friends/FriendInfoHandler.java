/*
 * Parses a server response body into a FriendInfo. When the body has a FriendInfo member, that
 * member's JSON text is converted with GsonHelper; otherwise the result stays null.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.ParsedResponse;
import com.ad.adas.im.json.GsonHelper;
import com.ad.adas.im.packet.FriendInfo;
import com.ad.adas.im.packet.ImResponse;

public final class FriendInfoHandler extends ParsedResponse {

	private FriendInfo friendInfo;

	public FriendInfoHandler(ImResponse packet) {
		super(packet);
	}

	public final FriendInfo getFriendInfo() {
		return this.friendInfo;
	}

	@Override
	public final void parseBody(com.google.gson.JsonObject body) {
		if (body == null)
			return;
		if (body.has("FriendInfo")) {
			String infoText = body.get("FriendInfo").toString();
			// A conversion failure is only logged, and friendInfo keeps its previous value.
			try {
				friendInfo = ((FriendInfo) GsonHelper.fromJson(infoText,
						FriendInfo.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

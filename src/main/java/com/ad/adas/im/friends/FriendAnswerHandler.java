/*
 * Reads a friend request's answer from the parsed body: the answering user from the FriendInfo
 * object, and whether the request was accepted.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.ParsedResponse;
import com.ad.adas.im.json.GsonHelper;
import com.ad.adas.im.packet.FriendInfo;

/**
 * 好友请求的应答 (type 81): FriendInfo 是应答的用户, IsAccepted 为 1 表示同意.
 */
public final class FriendAnswerHandler extends ParsedResponse {

	private FriendInfo friendInfo;
	private boolean accepted;

	/**
	 * 构造写指定对象的响应处理器.
	 *
	 */
	public FriendAnswerHandler(com.ad.adas.im.packet.ImResponse head) {
		super(head);
	}

	@Override
	public final void parseBody(com.google.gson.JsonObject body) {
		// Without this key, or when no body was parsed, getFriendInfo returns null.
		if (body.has("FriendInfo")) {
			friendInfo = (FriendInfo) GsonHelper.fromJson(body.get("FriendInfo").toString(), FriendInfo.class);
		}
		// Only the number 1 counts, so a missing key, 0 or 2 all leave accepted false.
		accepted = body.has("IsAccepted") && body.get("IsAccepted").getAsInt() == 1;
	}

	public final FriendInfo getFriendInfo() {
		return friendInfo;
	}

	public final boolean isAccepted() {
		return accepted;
	}

}

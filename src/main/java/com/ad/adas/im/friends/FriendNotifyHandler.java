package com.ad.adas.im.friends;

import com.ad.adas.im.ParsedResponse;

/**
 * Response whose body carries nothing this class reads; parseBody ignores it.
 */
public final class FriendNotifyHandler extends ParsedResponse {

    @Override
	public final void parseBody(com.google.gson.JsonObject body) {

	}
}

package com.ad.adas.im.friends;

import com.ad.adas.im.ParsedResponse;

/**
 * 响应包处理器, 包体不做解析.
 */
public final class ResponseHandler extends ParsedResponse {

	/**
	 * 构造写指定对象的响应处理器.
	 *
	 */
	public ResponseHandler(com.ad.adas.im.packet.ImResponse head) {
		// Keeps the given head; parseBody ignores the body entirely.
		super(head);
	}

	@Override
	public final void parseBody(com.google.gson.JsonObject body) {
	}

}

/*
 * Base for incoming packets: the constructor copies the packet's type, then parses a non-null,
 * non-empty body and calls the subclass's parseBody only when the JSON is an object. A
 * JsonParseException is printed, and the type stays set.
 */
package com.ad.adas.im;

import android.text.TextUtils;

import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public abstract class Response {

	protected int type;

	public final int getType() {
		return type;
	}

	public Response(ImPacket packet) {
		// 处理type
		type = packet.getType();
		String jsonStr = packet.getBody();
		// 处理body
		try {
			if (TextUtils.isEmpty(jsonStr) == false) {
				JsonParser parser = new JsonParser();
				JsonElement element = parser.parse(jsonStr);
				if (element != null && element.isJsonObject()) {
					JsonObject jobj = element.getAsJsonObject();
					parseBody(jobj);
				}
			}
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs inside this constructor, before any subclass field initializers, so an initializer
	 * added to a parsed field would overwrite the parsed value.
	 */
	public abstract void parseBody(JsonObject jobj);
}

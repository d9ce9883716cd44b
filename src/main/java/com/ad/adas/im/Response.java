package com.ad.adas.im;

import android.text.TextUtils;

import com.ad.adas.model.im.ImPacket;
import com.google.b.ab;
import com.google.b.af;
import com.google.b.w;
import com.google.b.z;

/**
 * Subclasses read their fields in parseBody, which runs inside this constructor before any
 * subclass field initializers run.
 */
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
			// A null or empty body skips parseBody, so subclass fields keep their default values.
			if (TextUtils.isEmpty(jsonStr) == false) {
				ab parser = new ab();
				w element = parser.a(jsonStr);
				if (element != null && element.h()) {
					z jobj = element.k();
					parseBody(jobj);
				}
			}
		} catch (af e) {
			e.printStackTrace();
		}
	}

	public abstract void parseBody(z jobj);
}

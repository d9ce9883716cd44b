/*
 * Base for outgoing packets: build wraps the subclass's type code and its own JSON form into one
 * object and passes its string to a PacketFactory shared by all packets; notifyFinished relays
 * completion to an optional listener.
 */
package com.ad.adas.model.im;

import com.ad.adas.im.PacketFactory;
import com.ad.adas.util.JsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class SendPacket {
	private static final PacketFactory factory = new PacketFactory();
	private UpdateCallback listener;
	
	public abstract int getType();
	
	public final void setListener(UpdateCallback l) {
		this.listener = l;
	}
	
	public final String build() {
		PacketFactory p = factory;
		JsonObject j = new JsonObject();
		j.addProperty("Type", Integer.valueOf(getType()));
		JsonElement e = JsonUtils.toJsonElement(this);
		// Data is left out when the packet converts to null, so the object then carries only Type.
		if (e != null) {
			j.add("Data", e);
		}
		return p.makeSendPacket(j.toString());
	}
	
	public final void notifyFinished() {
		if (listener != null) {
			listener.onFinished();
		}
	}
}

package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

/**
 * 数据包监听器
 * 
 */
public final class PacketListener {

	/** 处理器接口. */
	private PacketHandler handler;

	/** 响应数据包过滤器. */
	private ResponseFilter filter;

	/**
	 * Instantiates a new packet listener.
	 * 
	 * @param handler
	 *            the handler
	 * @param packetFilter
	 *            the packet filter
	 */
	public PacketListener(PacketHandler handler, ResponseFilter packetFilter) {
		this.handler = handler;
		this.filter = packetFilter;
	}

	/**
	 * Dispatch.
	 * 
	 * @param packet
	 *            the packet
	 * @throws NotConnectedException
	 *             the not connected exception
	 */
	public final void dispatch(ImResponse packet)
			throws NotConnectedException {
		// A null filter means the handler receives every packet. Exceptions thrown by the handler
		// pass on to the dispatcher.
		if (filter == null || filter.matches(packet)) {
			handler.handle(packet);
		}
	}

}

package com.ad.adas.im;

import com.ad.adas.im.packet.ImResponse;

/**
 * 响应数据包处理接口
 * 
 */
public interface PacketHandler {

	/**
	 * 处理响应数据包
	 * @param response 响应数据包
	 */
	void handle(ImResponse response)
			throws NotConnectedException;

}

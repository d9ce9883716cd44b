/*
 * Declares native packet methods. The two backing libraries load when the class is first
 * initialized.
 */
package com.ad.adas.im;

public class PacketFactory {

	public native String makeSendPacket(String data);
	public native void pushbackRcvData(byte[] src, int length);
	public native String parseReviceData();
	
	static {
		System.loadLibrary("Terminal");
		System.loadLibrary("adas_im");
	}
}

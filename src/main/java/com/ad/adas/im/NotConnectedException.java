package com.ad.adas.im;

/**
 * 对话器未连接
 * 
 */
public final class NotConnectedException extends ImException {

	/**
	 * Constructs a new exception with the current stack trace.
	 */
	public NotConnectedException() {
		// Carries no message; PacketDispatcher stops delivering a packet when a listener throws
		// it.
		super();
	}

}

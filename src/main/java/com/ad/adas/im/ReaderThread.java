/*
 * Reads the connection's input into a 1024-byte buffer and feeds each read to the native
 * PacketFactory. It pulls out every parsed string, wraps it in an ImResponse and passes it to
 * connection.processPacket.
 */
package com.ad.adas.im;

import android.text.TextUtils;
import android.util.Log;

import com.ad.adas.im.packet.ImResponse;
import com.ad.util.Logger;

/**
 * 读取线程
 */
final class ReaderThread extends Thread {

	/** 读取对象. */
	final ConnectionReader reader;

	/**
	 * Instantiates a new reader thread.
	 * 
	 * @param reader
	 *            the connection reader
	 */
	ReaderThread(ConnectionReader reader) {
		this.reader = reader;
	}

	/**
	 * Parses packets until client disconnects.
	 */
	public final void run() {
		Log.e("IMConnection", String.format("parsePackets"));

		try {
			// 读取数据循环
			while (true) {
				int count=reader.connection.input.read(reader.buffer);
				// End of stream becomes an exception, so the catch block handles disconnects.
				if(count==-1)
					throw new java.io.EOFException();
				if(count!=-1 ){
					reader.connection.packetFactory.pushbackRcvData(reader.buffer, count);
					String data;
					// One read can yield several parsed strings, so the loop drains them until an
					// empty one comes back.
					while(!TextUtils.isEmpty(data=reader.connection.packetFactory.parseReviceData()))
					{
						ImResponse response=new ImResponse();
						response.parse(data);
						reader.connection.processPacket(response);
					}
				}
				// The loop ends when stop was called or when createThread has replaced this
				// thread.
				if ((reader.stopped) || (this != reader.readerThread))
					return;
			}
		} catch (Exception e) {
			Logger.logException(e);
			if (!reader.stopped && !reader.connection.isClosed()) {
				// This wakes ConnectionReader.start before its 5-second wait runs out, and then
				// asks the connection to check itself. It is skipped for a deliberate stop or
				// close.
				synchronized (reader) {
					reader.notify();
				}

				reader.connection.checkConnection();
			}
		}
	}

}

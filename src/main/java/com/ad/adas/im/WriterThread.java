/*
 * Takes requests from the writer's queue, encodes each one and writes its bytes, and flushes
 * whenever the queue runs empty. After a stop it writes whatever is still queued, flushes, closes
 * the stream and signals writerDone so shutdown can return. If an IOException happens and the stop
 * was not deliberate, it shuts the writer down and asks the connection to check itself.
 */
package com.ad.adas.im;

import android.text.TextUtils;

import com.ad.adas.im.packet.ImRequest;
import com.ad.util.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 发送数据线程
 * 
 */
final class WriterThread extends Thread {

	/** 写入管理器. */
	final ConnectionWriter writer;

	/**
	 * Instantiates a new writer thread.
	 * 
	 * @param writer
	 *            the connection writer
	 */
	WriterThread(ConnectionWriter writer) {
		this.writer = writer;
	}

	/**
	 * Processes outgoing packets.
	 */
	public final void run() {
		try {
			ImRequest request;
			// The loop also exits when initialize has made a newer thread the current writer.
			while (!writer.stopped && writer.writerThread == this) {
				if (writer.stopped) {
					request = null;
				} else {
					// Waits up to 100 ms for the next request, so an idle writer sleeps and still
					// sees a stop soon.
					try {
						request = (ImRequest)writer.outgoing.poll(100, TimeUnit.MILLISECONDS);
					} catch (InterruptedException e) {
						request = null;
					}
				}
				if (request != null) {
					// If encode throws, data stays empty and the request is neither written nor
					// called back.
					String data="";
					try
					{
						data=request.encode();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					//数据有效
					if(!TextUtils.isEmpty(data)){
						Logger.logInfo("write data=%s", data);
						writer.output.write(data.getBytes());
						// The callback runs only after the request's bytes have been written to
						// the stream.
						request.notifyCallback();
					}					
				}
				// Flushing only when the queue is empty batches back-to-back requests into one
				// flush.
				if (writer.outgoing.isEmpty()) {
					writer.output.flush();
				}
			}
			try {
				while (!writer.outgoing.isEmpty()) {
					Object pending = writer.outgoing.remove();
					writer.output.write(((ImRequest)pending).encode().getBytes());
				}
				writer.output.flush();
			} catch (Exception flushException) {
				Logger.logException(flushException);
			}
			writer.outgoing.clear();
			try {
				writer.output.close();
			} catch (Exception closeException) {
				Logger.logException(closeException);
			}
			// writerDone is set before notify. A shutdown that checks it under the lock afterwards
			// therefore skips waiting instead of missing the signal.
			writer.writerDone.set(true);
			synchronized (writer.writerDone) {
				writer.writerDone.notify();
			}
		} catch (IOException ioException) {
			Logger.logException(ioException);
			// A failure during a deliberate stop or close is only logged; otherwise the writer is
			// shut down and the connection is checked.
			if ((writer.stopped) || (writer.connection.isClosed()))
				return;
			writer.shutdown();
			writer.connection.checkConnection();
		}
	}

}

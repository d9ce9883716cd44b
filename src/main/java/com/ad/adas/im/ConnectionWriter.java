/*
 * Queues outgoing requests for a WriterThread that writes them to the connection's output stream.
 * Callers add requests through enqueue. The stopped flag makes enqueue refuse new requests, and
 * shutdown clears the queue and waits for the thread to signal writerDone. The constructor only
 * builds the thread, so start must be called before anything is written.
 */
package com.ad.adas.im;

import com.ad.adas.im.packet.ImRequest;
import com.ad.util.Logger;

import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 连接数据写线程
 * 
 */
public final class ConnectionWriter {

	/** 连接对象. */
	final Connection connection;

	/** 待输出数据列表. */
	final BlockingQueue outgoing;

	/** 写线程. */
	Thread writerThread;

	/** 输出流. */
	OutputStream output;

	/** The stopped. */
	volatile boolean stopped;

	/** The writer done. */
	protected AtomicBoolean writerDone;

	/**
	 * Instantiates a new connection writer.
	 * 
	 * @param connection
	 *            the connection
	 */
	ConnectionWriter(Connection connection) {
		this.connection = connection;
		this.outgoing = new LinkedBlockingQueue();
		this.writerDone = new AtomicBoolean(false);
		initialize();
	}

	/**
	 * Initialize.
	 */
	final void initialize() {
		output = this.connection.getOutputStream();
		stopped = false;
		writerDone.set(false);
		writerThread = new WriterThread(this);
		writerThread.setName("ADAS IM WriterThrad");
		writerThread.setDaemon(true);
	}

	/**
	 * Enqueue.
	 * 
	 * @param packet
	 *            the packet
	 * @throws NotConnectedException
	 *             the not connected exception
	 */
	public final void enqueue(ImRequest packet)
			throws NotConnectedException {
		if (stopped) {
			throw new NotConnectedException();
		} else {
			try {
				// The LinkedBlockingQueue has no bound, so capacity never makes add fail. Any
				// other failure is reported as NotConnectedException.
				outgoing.add(packet);
			} catch (Exception e) {
				throw new NotConnectedException();
			}
		}
	}

	/**
	 * Start.
	 */
	final void start() {
		writerThread.start();
	}

	/**
	 * Shutdown.
	 */
	final void shutdown() {
		stopped = true;
		// Pending requests are dropped before waiting, so the writer's final drain finds little or
		// nothing left.
		outgoing.clear();
		synchronized (writerDone) {
			// writerDone is checked while holding its monitor. If the writer has already finished,
			// this call skips the wait and does not block on a notify that came earlier.
			if (!writerDone.get()) {
				try {
					// The wait is limited to 5 seconds, so shutdown returns even if the writer
					// never signals.
					writerDone.wait(5000);
				} catch (InterruptedException e) {
					Logger.logException(e, "shutdown");
				}
			}
		}
	}

}

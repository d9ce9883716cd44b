package com.ad.adas.im;

/**
 * Owns the reader thread and its 1024-byte buffer. createThread makes a new thread; an older
 * thread exits once it sees it has been replaced.
 */
public final class ConnectionReader {
	
	/** 读取线程. */
	Thread readerThread;
	/** 连接对象. */
	final Connection connection;
	boolean stopped;

	/** The closed. */
	private boolean closed;
	byte[] buffer;

	/**
	 * Instantiates a new connection reader.
	 * 
	 * @param connection
	 *            the connection
	 */
	ConnectionReader(Connection connection) {
		this.connection = connection;
		this.stopped = false;
		this.closed = false;
		//缓存大小为1024字节（1K)
		this.buffer = new byte[1024];
		createThread();
	}

	/**
	 * Creates the thread.
	 */
	final void createThread() {
		this.stopped = false;
		this.closed = false;
		this.readerThread = new ReaderThread(this);
		this.readerThread.setName("ADAS IM ReaderThrad");
		this.readerThread.setDaemon(true);
	}

	/**
	 * Starts the reader thread and waits up to 5 seconds to be notified.
	 */
	final synchronized void start() {
		readerThread.start();
		try {
			// Waits 5 s at most, or less if the reader thread fails and calls notify. An interrupt
			// just ends the wait.
			this.wait(5000);
		} catch (InterruptedException exception) {
		}
	}

	/**
	 * Stop.
	 */
	final void stop() {
		stopped = true;
	}

}

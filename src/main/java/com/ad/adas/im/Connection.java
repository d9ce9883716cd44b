/*
 * Owns one socket session to the IM server. connect reads the host:port preference, opens the
 * socket and starts a ConnectionWriter and a ConnectionReader over its streams. Outgoing requests
 * pass through sendPacket into the writer's queue. Each ImResponse given to processPacket runs as
 * a PacketDispatcher on a single-thread executor, and the dispatcher gets this connection. Packet
 * handlers are registered with a filter in packetListeners, and the closed and connected flags
 * track the session, so sendPacket throws NotConnectedException until connect has started both
 * threads.
 */
package com.ad.adas.im;

import android.preference.PreferenceManager;

import com.ad.adas.MyApplication;
import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.login.LoginRequest;
import com.ad.adas.im.packet.ImRequest;
import com.ad.adas.im.packet.ImResponse;
import com.ad.adas.im.packet.RequestCallback;
import com.ad.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Connection {
    /** The server as host:port; the default is the address the client was built with. */
    public static final String PREF_SERVER = "pref_key_im_server";
    /**
     * Static, so every Connection takes a distinct id, which also names its executor threads.
     */
    private static final AtomicInteger connectionCounter = new AtomicInteger(0);
    private ConnectionWriter writer;
    private ConnectionReader reader;
    /**
     * Copy-on-write, so listeners can be added while another thread iterates.
     * addConnectionListener keeps nulls and duplicates out.
     */
    protected final Collection connectionListeners = new CopyOnWriteArrayList();
    /**
     * Maps each PacketHandler to the PacketListener that wraps it with its filter. Adding the same
     * handler again replaces its earlier filter.
     */
    protected final Map packetListeners = new ConcurrentHashMap();
    protected final int connectionId = connectionCounter.getAndIncrement();
    protected InputStream input;
    protected OutputStream output;
    private boolean closed = false;
    private boolean connected = false;
    private boolean stopped = false;
    PacketFactory packetFactory = null;
    /**
     * A single thread, so dispatched responses run one at a time in the order processPacket
     * submitted them.
     */
    private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1, new ExecutorThreadFactory(connectionId));
    private Socket socket;

    public Connection() {
        packetFactory = new PacketFactory();
    }

    /**
     * Stops the reader and writer when present and flips the flags to closed and not connected. It
     * then closes the socket, where a failure is only logged, and drops the stream references
     * either way.
     */
    private void closeResources() {
        if (reader != null) {
            reader.stop();
        }

        if (writer != null) {
            writer.shutdown();
        }

        closed = true;
        connected = false;
        try {
            this.socket.close();
        } catch (Exception e) {
            Logger.logException(e, "shutdown");
        }
        input = null;
        output = null;
    }

    final synchronized void checkConnection() {
        if (reader != null && !reader.stopped ||
                writer != null && !writer.stopped) {
            closeResources();

            Iterator iterator = connectionListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
    }


    /**
     * Blocks for up to 50 seconds while connecting. A refused or unreachable server throws
     * IOException before the flags change.
     */
    public final void connect() throws IOException {
        boolean needInitialize = true;
        socket = new Socket();
        String server = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getString(PREF_SERVER, "192.168.200.249:5000");
        // Splits at the last colon, so "myhost:5000" gives host myhost and port 5000. A value with
        // no colon makes substring throw, and a non-numeric port throws NumberFormatException.
        int colon = server.lastIndexOf(':');
        SocketAddress socketAddress = new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
        socket.connect(socketAddress, 50000);
        closed = false;

        // A reader and writer left from an earlier connect are re-initialised on the new socket
        // instead of being replaced.
        if (reader != null && writer != null) {
            needInitialize = false;
        }

        try {
            output = socket.getOutputStream();
            input = socket.getInputStream();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            if (!needInitialize) {
                writer.initialize();
                reader.createThread();
            } else {
                writer = new ConnectionWriter(this);
                reader = new ConnectionReader(this);
            }
            writer.start();
            reader.start();
            // Set only after both threads have started, so sendPacket refuses requests until the
            // writer can take them.
            connected = true;
        } catch (Exception e) {
            // A failure while starting the threads is not rethrown, so callers must check
            // isConnected after connect returns.
            closeResources();
        }
    }

    public final void sendPacket(LoginRequest loginRequest)
            throws InvalidRequestException, NotConnectedException {

        if (stopped) throw new InvalidRequestException();
        else sendPacket(loginRequest, null);

    }

    /**
     * The null check comes first because ConcurrentHashMap rejects null keys. The filter itself is
     * not checked here.
     */
    public final void addPacketListener(PacketHandler listener, ResponseFilter filter) {
        if (listener == null) {
            throw new NullPointerException("Packet listener is null.");
        } else {
            PacketListener wrapper = new PacketListener(listener, filter);
            packetListeners.put(listener, wrapper);
        }
    }

    /**
     * Null responses are dropped. Any other response is queued on the executor, so this returns
     * without waiting for handlers to run.
     */
    protected final void processPacket(ImResponse packet) {
        if (packet != null) {
            PacketDispatcher task = new PacketDispatcher(this, packet);
            executor.submit(task);

        }
    }

    public final void sendPacket(ImRequest packet)
            throws NotConnectedException {
        sendPacket(packet, null);
    }

    /**
     * The checks run in order, so a null packet sent while not connected reports
     * NotConnectedException rather than NullPointerException.
     */
    public final void sendPacket(ImRequest packet, RequestCallback callback)
            throws NotConnectedException {
        if (!connected) throw new NotConnectedException();
        else if (packet == null) throw new NullPointerException("Packet is null.");
        else {
            // The callback travels on the request object itself, ahead of queuing.
            packet.setCallback(callback);

            writer.enqueue(packet);
        }
    }


    /**
     * Null and already-present listeners are ignored, so each listener is held at most once.
     */
    public final void addConnectionListener(ConnectionListener connectionListener) {
        if (connectionListener != null && !connectionListeners.contains(connectionListener)) {
            connectionListeners.add(connectionListener);
        }
    }

    /**
     * Null before the first connect and after closeResources.
     */
    protected final OutputStream getOutputStream() {
        return this.output;
    }



    public final boolean isClosed() {
        return closed;
    }

    /**
     * True only from a connect that started both threads until the next closeResources.
     */
    public final boolean isConnected() {
        return connected;
    }

}

/*
 * Delivers one response to each PacketListener registered on the connection, and is meant to run
 * as a task.
 */
package com.ad.adas.im;

import com.ad.adas.im.packet.ImResponse;
import com.ad.util.Logger;

import java.util.Collection;

final class PacketDispatcher implements Runnable {

    private ImResponse packet;
    final Connection connection;

    public PacketDispatcher(Connection connection, ImResponse packet) {
        this.connection = connection;
        this.packet = packet;
    }

    /**
     * Dispatch packet.
     */
    @Override
    public final void run() {
        for (PacketListener packetListener : (Collection<PacketListener>) connection.packetListeners.values()) {
            try {
                packetListener.dispatch(packet);
            } catch (NotConnectedException e) {
                Logger.logException(e, "Got not connected exception, aborting");
                break;
            } catch (Exception e) {
                Logger.logException(e, "Exception in packet listener");
            }
        }
    }

}

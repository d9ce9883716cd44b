// Stand-in for libTerminal/libadas_im, PacketFactory's natives: a packet is its JSON text on one line.
package com.ad.adas.im;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PacketFactory.class)
public class ShadowPacketFactory {
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    @Implementation
    public String makeSendPacket(String data) {
        return data + "\n";
    }

    @Implementation
    public void pushbackRcvData(byte[] src, int length) {
        received.write(src, 0, length);
    }

    /** The first whole packet received and not yet taken, or "" when none is whole. */
    @Implementation
    public String parseReviceData() {
        byte[] bytes = received.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == '\n') {
                received.reset();
                received.write(bytes, i + 1, bytes.length - i - 1);
                return new String(bytes, 0, i, StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}

/*
 * Wraps one TPMS frame as raw bytes and, once parse succeeds, splits it into type, declared
 * payload length and payload. Outgoing frames are built by create; incoming ones are wrapped with
 * the public constructor and read through getType and getPayload, which return defaults until
 * parse has run.
 */
package com.ad.adas.ble.protocol;

/**
 * Raw TPMS packet: byte 0 is the type, byte 1 the payload length, the payload follows.
 */
public final class Packet {
    private byte payloadLength;
    private byte[] bytes;
    private int source;
    private byte type;
    private byte[] payload;

    public Packet() {
    }

    public Packet(byte[] bytes, int source) {
        this.bytes = bytes;
        this.source = source;
    }

    /**
     * For any type but 2 the frame is five bytes and the payload array must hold at least three
     * bytes, e.g. type 4 with payload {2,0,0} gives [4,1,2,0,0]. For type 2 only byte 0 is set,
     * and payloadLength and payload are ignored.
     */
    public static Packet create(byte type, byte payloadLength, byte[] payload) {
        byte[] packetBytes;
        int i;
        if (type != 2) {
            packetBytes = new byte[5];
            packetBytes[0] = type;
            packetBytes[1] = payloadLength;
            for (i = 2; i < packetBytes.length; i++) {
                packetBytes[i] = payload[i - 2];
            }
            return new Packet(packetBytes, 0);
        }
        return new Packet(type);
    }

    private Packet(byte type) {
        this.bytes = new byte[5];
        this.bytes[0] = type;
        this.type = type;
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    public final byte getType() {
        return this.type;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    private int length = 0;

    public final boolean hasValidLength() {
        if (this.bytes.length == 5 || this.bytes.length == 8) {
            return true;
        }
        return false;
    }

    /**
     * Fails on a null buffer, a length other than 5 or 8, or a declared length outside
     * 0..length-2; an 8-byte frame therefore allows at most 6 payload bytes. Type and declared
     * length are stored even when the range check then fails.
     */
    public final boolean parse() {
        if (this.bytes == null || !hasValidLength()) {
            return false;
        }
        this.length = this.bytes.length;
        this.type = this.bytes[0];
        this.payloadLength = this.bytes[1];
        if (this.payloadLength < 0 || this.payloadLength > this.length - 2) {
            return false;
        }
        this.payload = new byte[this.payloadLength];
        for (int i = 0; i < this.payloadLength; i++) {
            this.payload[i] = this.bytes[i + 2];
        }
        return true;
    }
}

/*
 * Framing constants plus a holder for one body size.
 */
package com.yl.imsdk.net;

public class PacketHeader {

    public static final int HEADER_SIZE = 8;

    /**
     * 65536 bytes, the largest body length PacketHeaderDecoder accepts.
     */
    public static final int MAX_PACKET_SIZE = 64 * 1024;

    public static final short FLAG = 1010;

    public static final short VER = 0;

    public int bodySize;

    PacketHeader(int bodySize) {
        this.bodySize = bodySize;
    }
}

package com.yl.imsdk.net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.handler.codec.TooLongFrameException;

/**
 * Writes the 8-byte packet header before each outgoing body: flag (short), version (short) and
 * body length (int), big-endian, as PacketHeaderDecoder reads them.
 */
public class PacketHeaderPrepender extends MessageToByteEncoder<ByteBuf> {

    public PacketHeaderPrepender() {
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, ByteBuf body, ByteBuf out) throws Exception {
        int bodyLen = body.readableBytes();
        if (bodyLen > PacketHeader.MAX_PACKET_SIZE) {
            throw new TooLongFrameException("Frame length (" + bodyLen + ") exceeds " + PacketHeader.MAX_PACKET_SIZE);
        }
        out.writeShort(PacketHeader.FLAG);
        out.writeShort(PacketHeader.VER);
        out.writeInt(bodyLen);
        out.writeBytes(body, body.readerIndex(), bodyLen);
        body.skipBytes(bodyLen);
    }
}

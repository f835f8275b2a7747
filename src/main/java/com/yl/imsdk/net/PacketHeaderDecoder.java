/*
 * Splits the inbound stream into body frames by reading an 8-byte big-endian header, checking its
 * flag and length, and emitting the body without the header. Partial input stays buffered so a
 * later call retries from the same header.
 */
package com.yl.imsdk.net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.TooLongFrameException;

import java.nio.ByteOrder;
import java.util.List;

public class PacketHeaderDecoder extends ByteToMessageDecoder {

    public PacketHeaderDecoder() {
    }

    @Override
    protected final void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        int length = in.readableBytes();

        // header: flag (short), version (short), body length (int)
        if (length < PacketHeader.HEADER_SIZE) {
            return;
        } else {
            ByteBuf bufferBigEnding = in.order(ByteOrder.BIG_ENDIAN);
            int hdrIndex = bufferBigEnding.readerIndex();
            short flag = bufferBigEnding.readShort();
            if (flag != PacketHeader.FLAG) {
                throw new DecoderException("Unsupported flag: " + (int) flag);
            }
            bufferBigEnding.readShort();
            int bodyLen = bufferBigEnding.readInt();
            // Negative lengths and lengths above 65536 are rejected with TooLongFrameException
            // instead of waiting for more bytes.
            if (bodyLen < 0 || bodyLen > PacketHeader.MAX_PACKET_SIZE) {
                throw new TooLongFrameException("Frame length (" + bodyLen + ") exceeds " + PacketHeader.MAX_PACKET_SIZE);
            }

            if (length < bodyLen + PacketHeader.HEADER_SIZE) {
                // Body incomplete, e.g. the header says 100 but only 58 bytes are readable (58 <
                // 108), so the reader index rewinds to the header and decoding waits for more
                // input.
                bufferBigEnding.readerIndex(hdrIndex);
                return;
            } else {
                int readerIndex = bufferBigEnding.readerIndex();
                // Retained because the slice shares the cumulation buffer that the base decoder
                // may release.
                ByteBuf frame = bufferBigEnding.slice(readerIndex, bodyLen).retain();
                bufferBigEnding.readerIndex(readerIndex + bodyLen);
                if (null != frame) {
                    out.add(frame);
                }
            }
        }
    }
}

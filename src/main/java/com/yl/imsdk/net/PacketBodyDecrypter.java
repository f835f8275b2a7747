/*
 * Inbound decoder that decrypts all readable bytes as one unit with TEA, using the byte[] key
 * stored on the channel under "crypto", or passes the bytes through untouched when no key is set.
 */
package com.yl.imsdk.net;

import com.yl.imsdk.client.utils.TEA;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.util.AttributeKey;

import java.util.List;

public class PacketBodyDecrypter extends ByteToMessageDecoder {

    private static final String CRYPTO_KEY_NAME = "crypto";

    public PacketBodyDecrypter() {
    }

    @Override
    protected void decode(ChannelHandlerContext ctx,
                          ByteBuf in,
                          List<Object> out) throws Exception {

        if (in.isReadable()) {
            byte[] key = ctx.channel()
                    .attr(AttributeKey.<byte[]>valueOf(CRYPTO_KEY_NAME))
                    .get();
            if (null == key) {
                // The slice shares the cumulation buffer, which the base decoder releases, so
                // retain keeps it alive downstream; skipping all bytes marks them consumed.
                out.add(in.slice().retain());
                in.skipBytes(in.readableBytes());
            } else {
                int inSize = in.readableBytes();
                byte[] data = new byte[inSize];
                in.readBytes(data);

                TEA tea = new TEA(key);
                out.add(Unpooled.wrappedBuffer(tea.decrypt(data)));
            }

        }
    }
}

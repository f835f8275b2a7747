/*
 * Outbound encoder mirroring the decrypter: it reads the channel's "crypto" key on each write and
 * TEA-encrypts the whole readable ByteBuf, or copies it unchanged when no key is set.
 */
package com.yl.imsdk.net;

import com.yl.imsdk.client.utils.TEA;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.AttributeKey;

public class PacketBodyEncrypter extends MessageToByteEncoder<ByteBuf> {

    private static final String CRYPTO_KEY_NAME = "crypto";

    public PacketBodyEncrypter() {
    }

    @Override
    protected void encode(ChannelHandlerContext ctx,
                          ByteBuf in,
                          ByteBuf out) throws Exception {


        // An empty input leaves out untouched.
        if (in.isReadable()) {
            byte[] key = ctx.channel()
                    .attr(AttributeKey.<byte[]>valueOf(CRYPTO_KEY_NAME))
                    .get();
            // The key is looked up on every write, so setting the attribute mid-connection
            // switches later writes to encryption.
            if (null == key) {
                out.writeBytes(in);
            } else {
                int inSize = in.readableBytes();
                byte[] data = new byte[inSize];
                in.readBytes(data);

                TEA tea = new TEA(key);
                out.writeBytes(tea.encrypt(data));
            }
        }
    }
}

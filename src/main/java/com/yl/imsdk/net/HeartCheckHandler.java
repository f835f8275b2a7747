/*
 * Netty duplex handler that detects read silence and probes with heartbeats. Any inbound message
 * resets a miss counter; each reader-idle event either sends an OP_HEARTBEAT body with a listener
 * that resets the counter on success, or closes the channel once the counter hits its limit. It
 * acts only on IdleStateEvent objects, so something upstream must fire them.
 */
package com.yl.imsdk.net;

import android.util.Log;

import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.common.callback.Packetlistener;
import com.yl.imsdk.net.proto.PacketProto;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleStateEvent;

public class HeartCheckHandler extends ChannelDuplexHandler {
    /**
     * Counts consecutive reader-idle periods with no inbound data; with a limit of 3, three idle
     * events send heartbeats (count 1, 2, 3) and the fourth closes the channel.
     */
    private int deadCnt = 0;
    private int MAX_RETRY_COUNT = 3;
    private IMSocketManager socketManager = IMSocketManager.getInstance();

    public HeartCheckHandler() {
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Any inbound data counts as proof of life, so the miss count restarts before the message
        // is passed on unchanged.
        deadCnt = 0;
        ctx.fireChannelRead(msg);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
            switch (e.state()) {
                case READER_IDLE:
                    if (!ctx.isRemoved()) {
                        // close the channel after too many unanswered heartbeats
                        if (deadCnt >= MAX_RETRY_COUNT) {
                            ctx.close();
                        } else {
                            deadCnt++;
                            PacketProto.Body body = PacketProto.Body
                                    .newBuilder()
                                    .setOperator(PacketProto.OP.OP_HEARTBEAT)
                                    .build();
                            // Registers the reply listener before writing the heartbeat; success
                            // resets the count, while failure or timeout leave it unchanged so
                            // later idle events keep counting.
                            socketManager
                                    .getListenerQueue()
                                    .push(2L, new Packetlistener() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            Log.i("HeartCheckHandler", "Don't worry, I'm still alive!");
                                            deadCnt = 0;
                                        }

                                        @Override
                                        public void onFaild() {
                                        }

                                        @Override
                                        public void onTimeout() {
                                        }
                                    });

                            ctx.writeAndFlush(body);
                        }
                    }
                default:
                    break;
            }
        }
    }
}

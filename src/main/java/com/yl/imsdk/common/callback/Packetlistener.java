package com.yl.imsdk.common.callback;

/**
 * Waits in the ListenerQueue for the answer to one request (keyed by its seq). ListenerQueue's
 * sweep calls onTimeout once the listener is older than getTimeOut() milliseconds.
 */
public abstract class Packetlistener implements IMListener<Object> {

    private static final long TIME_OUT = 60 * 1000;

    private final long createTime = System.currentTimeMillis();

    public long getCreateTime() {
        return createTime;
    }

    public long getTimeOut() {
        return TIME_OUT;
    }
}

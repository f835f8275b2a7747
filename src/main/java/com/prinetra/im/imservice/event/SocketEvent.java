package com.prinetra.im.imservice.event;

/**
 * The IM socket's failures, posted on the event bus.
 */
public enum SocketEvent {
    REQ_MSG_SERVER_ADDRS_FAILED,
    CONNECT_MSG_SERVER_FAILED,
    MSG_SERVER_DISCONNECTED
}

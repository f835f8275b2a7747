package com.yl.imsdk.common.event;

import com.yl.imsdk.common.entity.Message;

/**
 * A message was received (or stored) for some session.
 */
public class MessageEvent {

    private Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

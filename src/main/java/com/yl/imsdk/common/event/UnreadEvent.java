/*
 * Pairs an Event tag with an optional UnreadEntity; both are public fields, and neither
 * constructor sets unreadEntity, so it starts null.
 */
package com.yl.imsdk.common.event;

import com.yl.imsdk.common.entity.UnreadEntity;

public class UnreadEvent {

    public Event event;
    public UnreadEntity unreadEntity;

    public UnreadEvent(){}

    public UnreadEvent(Event event){
        this.event = event;
    }

    public enum Event {
        UNREAD_MSG_LIST_OK,
        UNREAD_MSG_RECEIVED,
        SESSION_READED_UNREAD_MSG
    }
}

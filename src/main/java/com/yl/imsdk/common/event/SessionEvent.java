/*
 * Pairs a SessionWindow list, fixed at construction, with a public Event tag that callers assign
 * separately.
 */
package com.yl.imsdk.common.event;

import com.yl.imsdk.common.entity.SessionWindow;

import java.util.List;

public class SessionEvent {
    /**
     * Stays null after construction because the constructor never sets it, so it must be assigned
     * before it is read.
     */
    public Event event;

    private List<SessionWindow> sessionWindows;

    public SessionEvent(List<SessionWindow> msgs) {
        this.sessionWindows=msgs;
    }

    public List<SessionWindow> getMsgs() {
        return this.sessionWindows;
    }

    public enum  Event {

        RECENT_SESSION_LIST_SUCCESS,

        RECENT_SESSION_LIST_FAILURE,

        RECENT_SESSION_LIST_UPDATE,

        SET_SESSION_TOP,
        RECENT_SESSION_LIST_REMOVE
    }
}

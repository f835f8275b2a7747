/*
 * Holds a Message list set once in the constructor; getMsgs returns that same reference, uncopied.
 */
package com.yl.imsdk.common.event;

import com.yl.imsdk.common.entity.Message;

import java.util.List;

public class HistoryEvent{

    private List<Message> msgs;

    public HistoryEvent(List<Message> msgs) {
        this.msgs=msgs;
    }

    public List<Message> getMsgs() {
        return this.msgs;
    }

}

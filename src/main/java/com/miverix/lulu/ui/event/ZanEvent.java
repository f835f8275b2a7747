package com.miverix.lulu.ui.event;

/**
 * The outcome of a like (zan) on a post or a comment: its type (what was liked), its status and
 * its result, as the screens that show the likes read them.
 */
public class ZanEvent {

    private final int type;
    private final int status;
    private final int result;

    public ZanEvent(int type, int status, int result) {
        this.type = type;
        this.status = status;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }
}

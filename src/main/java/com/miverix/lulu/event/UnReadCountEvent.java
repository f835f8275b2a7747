package com.miverix.lulu.event;

/**
 * Unread message count for the tab badge: type 0 sets the count, 1 adds it, 2 subtracts it.
 */
public class UnReadCountEvent {

    int count;

    int type;

    public UnReadCountEvent(int count, int type) {
        this.count = count;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}

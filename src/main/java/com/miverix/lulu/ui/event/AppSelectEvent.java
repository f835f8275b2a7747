package com.miverix.lulu.ui.event;

/**
 * How many apps are picked in the app list.
 */
public class AppSelectEvent {

    private final int count;

    public AppSelectEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

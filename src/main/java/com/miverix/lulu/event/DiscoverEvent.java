/*
 * Event carrying an int discover type. RELOAD_SWITCH, value 1, is the only named type, but the
 * constructor and setter accept any int.
 */
package com.miverix.lulu.event;

public class DiscoverEvent {
    private int discoverType;

    public static final int RELOAD_SWITCH = 1;

    public int getDiscoverType() {
        return discoverType;
    }

    public void setDiscoverType(int discoverType) {
        this.discoverType = discoverType;
    }

    public DiscoverEvent(int type) {
        this.discoverType = type;
    }
}

package com.miverix.lulu.ui.event;

/**
 * A change to a guild's games; its type tells the list what to do (e.g. reload).
 */
public class GameChangeEvent {

    private final int type;

    public GameChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

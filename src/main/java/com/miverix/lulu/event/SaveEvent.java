package com.miverix.lulu.event;

/**
 * Posted when a photo has been written to path.
 */
public class SaveEvent {

    String path;

    public SaveEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

/*
 * Event carrying an optional path. The no-argument constructor leaves it null until setPath is
 * called.
 */
package com.miverix.lulu.event;

public class ChangeInfoEvent {
    public ChangeInfoEvent(String path) {
        this.path = path;
    }

    private String path;

    public ChangeInfoEvent() {

    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

/*
 * Event carrying one public message string, set at construction and left mutable.
 */
package com.miverix.lulu.event;

public class BackEvent {
    public BackEvent(String backMsg) {
        this.backMsg = backMsg;
    }

    public String backMsg;
}

/*
 * Event carrying a read-only data string that is fixed when the event is built.
 */
package com.miverix.lulu.event;

/**
 * 讨论组列表刷新
 */
public class DiscussEvent {
    public DiscussEvent(String data) {
        this.data = data;
    }

    private String data;

    public String getData() {
        return data;
    }
}

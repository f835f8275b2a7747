/*
 * Holds a sociaty id as an int; the string constructor parses it and throws NumberFormatException
 * on null or non-numeric input.
 */
package com.miverix.lulu.ui.event;

/**
 * <p/>
 * 工会变化的事件
 */
public class SociatyChangeEvent {

    public SociatyChangeEvent(int sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public SociatyChangeEvent(String sociatyId) {
        this.sociaty_id = Integer.parseInt(sociatyId);
    }

    public int sociaty_id;
}

/*
 * Event pairing a string with an int type that tells receivers how to read the string. The five
 * constants give types 0 through 4, but the constructor accepts any int, and neither field has a
 * setter.
 */
package com.miverix.lulu.event;

public class StringEvent {

    public static final int SOCIATY_DESC_CONTEXT = 0x00;

    public static final int DISCUSSINFO = 0x01;

    public static final int IMAGE_PATH = 0x02;

    public static final int UUAPPROVE = 0x03;

    public static final int APPROVE_IMG = 0x04;

    public StringEvent(String context, int type) {
        this.context = context;
        this.type = type;
    }

    private String context;

    private int type;

    public int getType() {
        return type;
    }

    public String getContext() {
        return context;
    }
}

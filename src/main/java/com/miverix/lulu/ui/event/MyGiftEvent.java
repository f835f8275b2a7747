/*
 * Holds a read-only action type fixed at construction; DELETE, EDIT and CHANGE are the named
 * values, 0x123 to 0x125.
 */
package com.miverix.lulu.ui.event;

public class MyGiftEvent {

    public final static int DELETE = 0x123;
    public final static int EDIT = 0x124;
    public final static int CHANGE = 0x125;
    private int mActionType;

    public MyGiftEvent(int mActionType) {
        this.mActionType = mActionType;
    }

    public int getActionType() {
        return mActionType;
    }
}

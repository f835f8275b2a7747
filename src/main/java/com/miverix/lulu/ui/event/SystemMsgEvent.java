/*
 * Holds an int action type fixed at construction; CLEAR is the only code defined here.
 */
package com.miverix.lulu.ui.event;

public class SystemMsgEvent {

    // 清空系统消息
    public static final int CLEAR = 291;

    private int mActionType;

    public SystemMsgEvent(int actionType) {
        this.mActionType = actionType;
    }

    public int getActionType() {
        return mActionType;
    }
}

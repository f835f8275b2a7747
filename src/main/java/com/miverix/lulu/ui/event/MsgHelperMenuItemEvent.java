/*
 * Holds a read-only item type fixed at construction; MSG_HELPER_SETTING (10) is its one named
 * value.
 */
package com.miverix.lulu.ui.event;

/**
 * 消息小助手菜单事件
 */
public class MsgHelperMenuItemEvent {
	public static final int MSG_HELPER_SETTING = 10;

    private int itemType;

	public MsgHelperMenuItemEvent(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}

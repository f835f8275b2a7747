/*
 * Holds a read-only item type fixed at construction; INVITE_MEMBER and REMOVE_GROUP_MEMBER are the
 * two named values.
 */
package com.miverix.lulu.ui.event;

/**
 * 群成员操作菜单事件
 */
public class GroupMemberMenuItemEvent {
	public static final int INVITE_MEMBER = 5832;
	public static final int REMOVE_GROUP_MEMBER = 5200; //踢出群成员

    private int itemType;

	public GroupMemberMenuItemEvent(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}

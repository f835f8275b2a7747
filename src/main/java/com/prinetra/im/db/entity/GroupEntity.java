/*
 * Holds one group's IM id, name, avatar, state and flags; DBInterface fills it through the
 * setters, and compareTo gives sorted lists their order.
 */
package com.prinetra.im.db.entity;

/**
 * A group or discussion group as the IM side keeps it.
 */
public class GroupEntity implements Comparable<GroupEntity> {

    private int peerId;
    private int creatorId;
    private int status;
    private String mainName;
    private String avatar;
    private String groupAdmin;
    private String itemTitle;
    private boolean mainGroup;
    private boolean isDiscussGroup;

    public void setPeerId(int peerId) {
        this.peerId = peerId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGroupAdmin(String groupAdmin) {
        this.groupAdmin = groupAdmin;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setMainGroup(boolean mainGroup) {
        this.mainGroup = mainGroup;
    }

    public boolean isDiscussGroup() {
        return isDiscussGroup;
    }

    public void setIsDiscussGroup(boolean isDiscussGroup) {
        this.isDiscussGroup = isDiscussGroup;
    }

    public int getPeerId() {
        return peerId;
    }

    public String getMainName() {
        return mainName;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    /** Guild groups before discussion groups, each by name. */
    @Override
    public int compareTo(GroupEntity other) {
        if (isDiscussGroup != other.isDiscussGroup) {
            // Differing kinds decide alone: a discussion group compares as greater, so it sorts
            // after every other group whatever the names.
            return isDiscussGroup ? 1 : -1;
        }
        // String.valueOf turns a null name into "null", so a null name sorts as that text instead
        // of throwing; comparison is by UTF-16 code unit, so "Zed" sorts before "abc".
        return String.valueOf(mainName).compareTo(String.valueOf(other.mainName));
    }
}

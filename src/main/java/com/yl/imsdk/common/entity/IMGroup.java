/*
 * Group record holding ids, name, avatar, type, a tieInGroup value, an isTop value and a state. It
 * is filled through a constructor or setters with no validation, and toString joins most fields
 * into one text line.
 */
package com.yl.imsdk.common.entity;

/**.
 * IM group entity
 */
public class IMGroup extends IMEntity {
    /**
     * Fields are package-private, so other classes in this package can read and write them without
     * the setters.
     */
    long groupId;
    long groupImId;
    String groupName;
    String groupAvatar;
    int groupType;
    int tieInGroup;
    /**
     * isTop is a long, unlike the other numeric flags; the six-argument constructor sets it to 0.
     */
    long isTop;
    /**
     * groupState starts at 0 and no constructor sets it; only setGroupState changes it.
     */
    int groupState = 0;

    /**
     * Leaves ids and numbers at 0 and name and avatar null.
     */
    public IMGroup() {
    }

    public IMGroup(long groupId, long groupImid, String groupName, String groupAvatar, int groupType,int tieInGroup) {
        this.groupId = groupId;
        this.groupImId = groupImid;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.groupType = groupType;
        this.tieInGroup = tieInGroup;
        this.isTop = 0;
    }

    @Override
    public String toString() {
        return "groupName = " + getGroupName() + " groupId = " + getGroupId() + " groupImId = " + getGroupImId() + " groupAvatar = " + getGroupAvatar() + " tieInGroup = " + getTieInGroup() + " isTop = " + getIsTop() + " groupType = " + getGroupType();
    }

    public long getGroupImId() {
        return groupImId;
    }

    public void setGroupImId(long groupImId) {
        this.groupImId = groupImId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getTieInGroup() {
        return tieInGroup;
    }

    public void setTieInGroup(int tieInGroup) {
        this.tieInGroup = tieInGroup;
    }

    public void setIsTop(long isTop) {
        this.isTop = isTop;
    }

    public long getIsTop() {
        return isTop;
    }

    public int getGroupState() {
        return groupState;
    }

    public void setGroupState(int groupState) {
        this.groupState = groupState;
    }
}

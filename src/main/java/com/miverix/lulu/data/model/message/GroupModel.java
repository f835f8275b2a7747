/*
 * Holds a group's JSON-bound and persisted fields and turns them into an IMGroup or an ItemModel,
 * the same two conversions DiscussModel offers. getGroupName falls back to the group id, and
 * because both conversions read the name through that getter, the fallback reaches both. The type
 * column defaults to 4096, unlike DiscussModel's 4097, and is passed to both conversions.
 */
package com.miverix.lulu.data.model.message;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.yl.imsdk.common.entity.IMGroup;
import com.miverix.lulu.data.model.ItemModel;

import java.io.Serializable;

public class GroupModel extends Model implements Serializable {
    @Column(name = "user_id")
    long uid;

    /**
     * Uses column group_id and JSON key group_id; getGroupName also returns this value as text
     * when no name is set.
     */
    @Column(name = "group_id")
    @JsonProperty("group_id")
    long groupId;

    @Column
    @JsonProperty(value = "group_desc")
    String groupDesc;

    /**
     * Admin ids arrive as a single String from group_admin_id and are kept unparsed.
     */
    @Column
    @JsonProperty(value = "group_admin_id")
    String groupAdminId;

    @Column
    @JsonProperty(value = "group_manager_number")
    int groupManagerNumber;

    @Column
    @JsonProperty(value = "group_name")
    String groupName;

    @Column
    @JsonProperty(value = "group_icon")
    String groupIcon;

    @Column
    @JsonProperty(value = "group_im_id")
    long groupIMId;

    @Column
    @JsonProperty(value = "group_number")
    int groupNumber;

    @Column
    @JsonProperty(value = "group_master")
    int groupMaster;

    @Column
    @JsonProperty(value = "group_owner")
    long groupOwner;

    @Column
    @JsonProperty(value = "status")
    int status;

    /**
     * The JSON key is group_sociaty, while the field and column use sociatyId and sociaty_id.
     */
    @Column(name = "sociaty_id")
    @JsonProperty(value = "group_sociaty")
    long sociatyId;

    @Column
    @JsonProperty(value = "join_group_level")
    int joinGroupLevel;

    /**
     * The default 4096 is set at construction and the field has no JSON key, so in this class only
     * setType changes it.
     */
    @Column
    int type = 4096;

    /**
     * Stored as the int read from is_join and passed unchanged to createItemModel.
     */
    @Column
    @JsonProperty("is_join")
    int isJoin;

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupIMId() {
        return groupIMId;
    }

    public void setGroupIMId(long groupIMId) {
        this.groupIMId = groupIMId;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupName() {
        // A null or empty name yields the id as text, so groupId 1203 with no name returns "1203".
        return (groupName == null || TextUtils.isEmpty(groupName)) ? String.valueOf(getGroupId()) : groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getGroupMaster() {
        return groupMaster;
    }

    public void setGroupMaster(int groupMaster) {
        this.groupMaster = groupMaster;
    }

    public long getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(long groupOwner) {
        this.groupOwner = groupOwner;
    }

    public String getGroupAdminId() {
        return groupAdminId;
    }

    public void setGroupAdminId(String groupAdminId) {
        this.groupAdminId = groupAdminId;
    }

    public int getGroupManagerNumber() {
        return groupManagerNumber;
    }

    public void setGroupManagerNumber(int groupManagerNumber) {
        this.groupManagerNumber = groupManagerNumber;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSociatyId() {
        return sociatyId;
    }

    public void setSociatyId(long sociatyId) {
        this.sociatyId = sociatyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getJoinGroupLevel() {
        return joinGroupLevel;
    }

    public void setJoinGroupLevel(int joinGroupLevel) {
        this.joinGroupLevel = joinGroupLevel;
    }

    public IMGroup convertToIMGroup() {
        // The argument order matches DiscussModel.convertToIMGroup, with groupIMId and groupIcon
        // in the IM id and avatar positions.
        return new IMGroup(getGroupId(), getGroupIMId(), getGroupName(), getGroupIcon(), getType(), getJoinGroupLevel());
    }

    public ItemModel createItemModel() {
        // Passes groupNumber as a String, so 30 becomes "30", then the description and a fixed 0L
        // where DiscussModel passes its time. After type it adds isJoin and groupMaster as the two
        // extra arguments of the eleven-argument ItemModel constructor.
        return new ItemModel(this.getUid(), this.getGroupId(), this.getGroupIMId(), this.getGroupName(), this.getGroupIcon(),
                String.valueOf(this.getGroupNumber()), this.getGroupDesc(), 0L, this.getType(),
                this.getIsJoin(), this.getGroupMaster());
    }
}

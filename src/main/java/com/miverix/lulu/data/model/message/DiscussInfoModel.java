/*
 * Describes one discussion group as the current user sees it, filled from JSON through the
 * @JsonProperty keys and persisted through the @Column fields of the Model base class. Besides
 * plain accessors it derives display values: a placeholder name when none is set, a member-count
 * label, a do-not-disturb flag and a multi-line toString. converToDiscussModel copies the shared
 * fields into a DiscussModel, so the two classes carry overlapping data under partly different
 * names; for example, myLevel becomes joinGroupLevel.
 */
package com.miverix.lulu.data.model.message;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class DiscussInfoModel extends Model implements Serializable {
    @Column
    @JsonProperty(value = "edit_time")
    long editTime;

    @Column
    @JsonProperty(value = "state")
    int state;

    /**
     * Read from the JSON key join_group_level; this is the value converToDiscussModel hands to
     * DiscussModel.setJoinGroupLevel.
     */
    @Column
    @JsonProperty(value = "join_group_level")
    int myLevel;

    /**
     * Stored in column discuss_id but bound to the plain JSON key id.
     */
    @Column(name = "discuss_id")
    @JsonProperty(value = "id")
    long discussId;

    @Column
    @JsonProperty(value = "discuss_im_id")
    long discussImId;

    @Column
    @JsonProperty(value = "discuss_name")
    String discussName;

    @Column
    @JsonProperty(value = "discuss_image")
    String discussAvatar;

    @Column
    @JsonProperty(value = "discuss_member_count")
    int discussMemberCount;

    @Column
    @JsonProperty(value = "discuss_owner")
    long discussOwner;

    @Column
    @JsonProperty(value = "discuss_owner_name")
    String discussOwnerName;

    @Column
    @JsonProperty(value = "discuss_time")
    long discussTime;

    /**
     * Bound to the JSON key join_message; isDontDisturb treats only the value 1 as do-not-disturb.
     */
    @Column
    @JsonProperty(value = "join_message")
    int receiveSetting;

    @Column(name = "user_id")
    long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getDiscussId() {
        return discussId;
    }

    public void setDiscussId(long discussId) {
        this.discussId = discussId;
    }

    public long getDiscussImId() {
        return discussImId;
    }

    public void setDiscussImId(long discussImId) {
        this.discussImId = discussImId;
    }

    public String getDiscussName() {
        // TextUtils.isEmpty is true for both null and "", so either yields the placeholder 未命名. As
        // a result, toString and converToDiscussModel both see a non-empty name.
        if (TextUtils.isEmpty(discussName)) {
            return "未命名";
        }
        return discussName;
    }

    public void setDiscussName(String discussName) {
        this.discussName = discussName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMyLevel() {
        return myLevel;
    }

    public void setMyLevel(int myLevel) {
        this.myLevel = myLevel;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public long getDiscussOwner() {
        return discussOwner;
    }

    public void setDiscussOwner(long discussOwner) {
        this.discussOwner = discussOwner;
    }

    public String getDiscussOwnerName() {
        return discussOwnerName;
    }

    public void setDiscussOwnerName(String discussOwnerName) {
        this.discussOwnerName = discussOwnerName;
    }

    public int getDiscussMemberCount() {
        return discussMemberCount;
    }

    public void setDiscussMemberCount(int discussMemberCount) {
        this.discussMemberCount = discussMemberCount;
    }

    public long getDiscussTime() {
        return discussTime;
    }

    public void setDiscussTime(long discussTime) {
        this.discussTime = discussTime;
    }

    public int getReceiveSetting() {
        return receiveSetting;
    }

    public void setReceiveSetting(int receiveSetting) {
        this.receiveSetting = receiveSetting;
    }

    public boolean isDontDisturb(){
        // Compares against 1 exactly, so 0, 2 or any other setting returns false.
        return getReceiveSetting() == 1;
    }

    /**
     * 获取讨论组成员个数显示
     */
    public String getDiscussInfoMemberCount() {
        // A member count of 5 yields 全部讨论组成员（5）; the number is the stored field, not a count of
        // any member list.
        return "全部讨论组成员（" + getDiscussMemberCount() + "）";
    }

    public String getDiscussAvatar() {
        return discussAvatar;
    }

    public void setDiscussAvatar(String discussAvatar) {
        this.discussAvatar = discussAvatar;
    }

    @Override
    public String toString() {
        // Builds one line per field, separated by " \n". The name goes through getDiscussName, so
        // an unnamed group prints the placeholder rather than null.
        StringBuffer sb = new StringBuffer();
        sb.append("DiscussInfo : ");
        sb.append("name = " + getDiscussName());
        sb.append(" \n");
        sb.append("discussId = " + getDiscussId());
        sb.append(" \n");
        sb.append("discussImId = " + getDiscussImId());
        sb.append(" \n");
        sb.append("discussAvatar = " + getDiscussAvatar());
        sb.append(" \n");
        sb.append("myLevel = " + getMyLevel());
        sb.append(" \n");
        sb.append("state = " + getState());
        sb.append(" \n");
        sb.append("ownerName = " + getDiscussOwnerName());
        sb.append(" \n");
        sb.append("ownerId = " + getDiscussOwner());
        sb.append(" \n");
        sb.append("receiveSetting = " + getReceiveSetting());
        sb.append(" \n");
        sb.append("memberCount = " + getDiscussMemberCount());
        return sb.toString();
    }

    public DiscussModel converToDiscussModel(){
        // Copies id, IM id, name, avatar, owner, level and member count. uid, discussTime and
        // discussMemberIds are not set here, so the new model keeps 0, 0 and null for them, along
        // with its default type of 4097.
        DiscussModel discussModel = new DiscussModel();
        discussModel.setDiscussId(getDiscussId());
        discussModel.setDiscussImId(getDiscussImId());
        discussModel.setDiscussName(getDiscussName());
        discussModel.setDiscussAvatar(getDiscussAvatar());
        discussModel.setDiscussOwner(getDiscussOwner());
        discussModel.setJoinGroupLevel(getMyLevel());
        discussModel.setDiscussOwner(getDiscussOwner());
        discussModel.setDiscussMemberCount(getDiscussMemberCount());
        return discussModel;
    }
}

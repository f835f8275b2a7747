/*
 * Holds a discussion group's persisted and JSON-bound data and converts it into two other forms:
 * an IMGroup for the IM SDK and an ItemModel. Both conversions read through the getters and both
 * pass the type column. That column defaults to 4097 here but 4096 in GroupModel, so records from
 * the two classes reach IMGroup and ItemModel with different type values unless setType changes
 * them.
 */
package com.miverix.lulu.data.model.message;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.yl.imsdk.common.entity.IMGroup;
import com.miverix.lulu.data.model.ItemModel;

import java.io.Serializable;

public class DiscussModel extends Model implements Serializable{
    @Column(name = "user_id")
    long uid;

    /**
     * Uses column discuss_id and JSON key id, the same mapping as DiscussInfoModel, so converted
     * and parsed records carry the id in the same place.
     */
    @Column(name = "discuss_id")
    @JsonProperty(value = "id")
    long discussId;

    @Column
    @JsonProperty(value = "join_group_level")
    int joinGroupLevel;

    @Column
    @JsonProperty(value = "discuss_im_id")
    long discussImId;

    @Column
    @JsonProperty(value = "discuss_name")
    String discussName;

    @Column
    @JsonProperty(value = "discuss_image")
    String discussAvatar;


    /**
     * Member ids arrive from the JSON key discuss_member_id as one String and are kept unparsed;
     * toString prints it as is.
     */
    @Column
    @JsonProperty(value = "discuss_member_id")
    String discussMemberIds;

    @Column
    @JsonProperty(value = "discuss_owner")
    long discussOwner;

    @Column
    @JsonProperty(value = "discuss_member_count")
    int discussMemberCount;

    @Column
    @JsonProperty(value = "discuss_time")
    long discussTime;

    /**
     * The default 4097 is assigned at construction and the field has no JSON key; in this class
     * only setType changes it.
     */
    @Column
    int type = 4097;

    @Override
    public String toString() {
        // Lists id, IM id, name, owner, avatar, member ids and count; uid, time, level and type
        // are left out.
        StringBuffer sb = new StringBuffer();
        sb.append("Discuss Info: ");
        sb.append("discussId = " + getDiscussId());
        sb.append(" \n");
        sb.append("discussIMid = " + getDiscussImId());
        sb.append(" \n");
        sb.append("discussName = " + getDiscussName());
        sb.append(" \n");
        sb.append("discussOwner = " + getDiscussOwner());
        sb.append(" \n");
        sb.append("discussAvatar = " + getDiscussAvatar());
        sb.append(" \n");
        sb.append("discussMembers = " + getDiscussMemberIds());
        sb.append(" \n");
        sb.append("discussCount = " + getDiscussMemberCount());
        return sb.toString();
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

    /**
     * Returns the raw field with no placeholder. Names that come through
     * DiscussInfoModel.converToDiscussModel already hold 未命名 when they were empty.
     */
    public String getDiscussName() {
        return discussName;
    }

    public void setDiscussName(String discussName) {
        this.discussName = discussName;
    }

    public String getDiscussAvatar() {
        return discussAvatar;
    }

    public void setDiscussAvatar(String discussAvatar) {
        this.discussAvatar = discussAvatar;
    }

    public long getDiscussOwner() {
        return discussOwner;
    }

    public void setDiscussOwner(long discussOwner) {
        this.discussOwner = discussOwner;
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

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public String getDiscussMemberIds() {
        return discussMemberIds;
    }

    public void setDiscussMemberIds(String discussMemberIds) {
        this.discussMemberIds = discussMemberIds;
    }

    public void setJoinGroupLevel(int joinGroupLevel) {
        this.joinGroupLevel = joinGroupLevel;
    }

    public IMGroup convertToIMGroup(){
        // Passes discussId, IM id, name, avatar, type and joinGroupLevel in the same order
        // GroupModel.convertToIMGroup uses for its group fields.
        return new IMGroup(getDiscussId(),getDiscussImId(),getDiscussName(),getDiscussAvatar(),getType(),getJoinGroupLevel());
    }

    public ItemModel createItemModel(){
        // Passes the member count as a String, so 12 becomes "12". It passes null where GroupModel
        // passes its description and discussTime where GroupModel passes 0L. This is the
        // nine-argument ItemModel constructor, while GroupModel uses an eleven-argument one.
        return new ItemModel(this.getUid(),this.getDiscussId(),this.getDiscussImId(),this.getDiscussName(),this.getDiscussAvatar(),String.valueOf(this.getDiscussMemberCount()),null,this.getDiscussTime(),this.getType());
    }
}

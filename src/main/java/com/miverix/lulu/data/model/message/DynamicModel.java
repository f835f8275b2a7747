/*
 * Holds one activity notification row, mapping JSON keys to persisted columns through
 * @JsonProperty and @Column, with plain accessors and no derived logic. The related comment,
 * favour, sender and circle details are kept as String columns (comment_obj, favour_obj,
 * send_member_obj, circle_obj) next to their ids. Any structured view of those details therefore
 * needs the strings to be parsed.
 */
package com.miverix.lulu.data.model.message;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class DynamicModel extends Model implements Serializable {
    /**
     * The JSON key id is bound to notifyId rather than to a field called id.
     */
    @Column
    @JsonProperty(value = "id")
    long notifyId;

    /**
     * JSON member_id is stored under column user_id, the same column name the group and discussion
     * models use for their uid.
     */
    @Column(name = "user_id")
    @JsonProperty(value = "member_id")
    long memberId;

    @Column
    @JsonProperty(value = "type_id")
    int typeId;

    @Column
    @JsonProperty(value = "edit_time")
    long editTime;

    /**
     * del_status and del_time are kept as separate columns, and this class interprets neither.
     */
    @Column
    @JsonProperty(value = "del_status")
    int delStatus;

    @Column
    @JsonProperty(value = "status")
    int status;

    @Column
    @JsonProperty(value = "del_time")
    long delTime;

    /**
     * commentId is an int, while favourId and the other ids are long, so a comment id above
     * 2,147,483,647 cannot be held here.
     */
    @Column
    @JsonProperty(value = "comment_id")
    int commentId;

    @Column
    @JsonProperty(value = "favour_id")
    long favourId;

    @Column
    @JsonProperty(value = "add_time")
    long addTime;

    @Column
    @JsonProperty(value = "send_member_id")
    long sendMemberId;

    /**
     * Raw text of the comment_obj value. CommentObj declares fields named after keys such as
     * comment_id and member_nick_name.
     */
    @Column
    @JsonProperty(value = "comment_obj")
    String commentObj;

    /**
     * Raw text of the favour_obj value. FavourObj declares fields such as favour_id and
     * member_photo.
     */
    @Column
    @JsonProperty(value = "favour_obj")
    String favourObj;

    @Column
    @JsonProperty(value = "send_member_obj")
    String sendMemberObj;

    @Column
    @JsonProperty(value = "circle_obj")
    String circleObj;

    @Column
    @JsonProperty(value = "circle_id")
    long circleId;

    @Column
    @JsonProperty(value = "content")
    String content;

    public long getDelTime() {
        return delTime;
    }

    public void setDelTime(long delTime) {
        this.delTime = delTime;
    }

    public long getSendMemberId() {
        return sendMemberId;
    }

    public void setSendMemberId(long sendMemberId) {
        this.sendMemberId = sendMemberId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getFavourId() {
        return favourId;
    }

    public void setFavourId(long favourId) {
        this.favourId = favourId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getSendMemberObj() {
        return sendMemberObj;
    }

    public void setSendMemberObj(String sendMemberObj) {
        this.sendMemberObj = sendMemberObj;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getCircleId() {
        return circleId;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public String getFavourObj() {
        return favourObj;
    }

    public void setFavourObj(String favourObj) {
        this.favourObj = favourObj;
    }

    public long getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(long notifyId) {
        this.notifyId = notifyId;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public String getCommentObj() {
        return commentObj;
    }

    public void setCommentObj(String commentObj) {
        this.commentObj = commentObj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCircleObj() {
        return circleObj;
    }

    public void setCircleObj(String circleObj) {
        this.circleObj = circleObj;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

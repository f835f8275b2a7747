/*
 * Holds one reply under a circle comment, read from JSON and stored through Model. Alongside the
 * replying member's nickname, sex and photo it carries _to counterparts for a second member. Ids,
 * times and statuses are all kept as Strings, and the class offers plain accessors only.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

public class CommentTwoModel extends Model {
    /**
     * The replying member's nickname. member_nick_name_to below holds the second member's.
     */
    @JsonProperty("member_nick_name")
    @Column
    String member_nick_name;

    /**
     * Placed above its field: this reads del_time, declared last in the field list.
     */
    public String getDel_time() {
        return del_time;
    }

    public void setDel_time(String del_time) {
        this.del_time = del_time;
    }

    /**
     * Together with member_sex_to and member_photo_to, this forms the second member's set. Each is
     * kept and read separately from the unsuffixed field of the same kind.
     */
    @JsonProperty("member_nick_name_to")
    @Column
    String member_nick_name_to;
    @JsonProperty("member_sex")
    @Column
    String member_sex;
    @JsonProperty("member_sex_to")
    @Column
    String member_sex_to;
    /**
     * call_id and call_member_id are plain text copied from JSON, with no link to another object
     * in this class.
     */
    @JsonProperty("call_id")
    @Column
    String call_id;
    @JsonProperty("edit_time")
    @Column
    String edit_time;
    @JsonProperty("del_status")
    @Column
    String del_status;
    @JsonProperty("call_member_id")
    @Column
    String call_member_id;
    /**
     * The JSON key id lands here as common_id, while CircleCommentModel stores the same key as
     * comment_id. Both are text.
     */
    @JsonProperty("id")
    @Column
    String common_id;
    @JsonProperty("content")
    @Column
    String content;
    @JsonProperty("member_photo")
    @Column
    String member_photo;
    @JsonProperty("member_photo_to")
    @Column
    String member_photo_to;
    /**
     * Same text form as CircleCommentModel's circle_id. Callers that group replies by post compare
     * these as strings.
     */
    @JsonProperty("circle_id")
    @Column
    String circle_id;
    @JsonProperty("add_time")
    @Column
    String add_time;
    @JsonProperty("status")
    @Column
    String status;
    @JsonProperty("member_id")
    @Column
    String member_id;
    /**
     * Declared after its accessors. Declaration order has no effect on the getter and setter near
     * the top.
     */
    @JsonProperty("del_time")
    @Column
    String del_time;

    public String getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }

    public String getCall_member_id() {
        return call_member_id;
    }

    public void setCall_member_id(String call_member_id) {
        this.call_member_id = call_member_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_sex_to() {
        return member_sex_to;
    }

    public void setMember_sex_to(String member_sex_to) {
        this.member_sex_to = member_sex_to;
    }

    public String getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommon_id() {
        return common_id;
    }

    public void setCommon_id(String common_id) {
        this.common_id = common_id;
    }

    public String getDel_status() {
        return del_status;
    }

    public void setDel_status(String del_status) {
        this.del_status = del_status;
    }

    public String getMember_nick_name_to() {
        return member_nick_name_to;
    }

    public void setMember_nick_name_to(String member_nick_name_to) {
        this.member_nick_name_to = member_nick_name_to;
    }

    public String getCall_id() {
        return call_id;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the second member's photo, which may be null when the JSON lacks member_photo_to.
     */
    public String getMember_photo_to() {

        return member_photo_to;
    }

    public void setMember_photo_to(String member_photo_to) {
        this.member_photo_to = member_photo_to;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }
}

/*
 * Holds one comment entry as a plain Serializable bean: a comment id and its content, when it was
 * added, and the posting member's id, nickname, photo, rank and sex. It has no logic, and each
 * private field has a getter and setter that store or return the value unchanged.
 */
package com.miverix.lulu.data.model.message;

import java.io.Serializable;

public class CommentObj implements Serializable {
    /**
     * Fields and accessors keep snake_case key names such as comment_id, add_time and
     * member_nick_name. A binder that maps by bean property name, such as Jackson's default setter
     * naming, would therefore match those keys without annotations.
     */
    private long comment_id;
    private long add_time;
    private String member_nick_name;
    private String member_photo;
    private long member_id;
    private long member_rank;
    private String content;
    private long member_sex;

    public long getComment_id() {
        return comment_id;
    }

    public void setComment_id(long comment_id) {
        this.comment_id = comment_id;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public long getMember_rank() {
        return member_rank;
    }

    public void setMember_rank(long member_rank) {
        this.member_rank = member_rank;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(long member_sex) {
        this.member_sex = member_sex;
    }
}

/*
 * Holds one favour entry as a plain Serializable bean: a favour id and its content, when it was
 * added, and the member's id, nickname, photo, rank and sex. It has no logic, and each private
 * field has a getter and setter that store or return the value unchanged.
 */
package com.miverix.lulu.data.model.message;

import java.io.Serializable;

public class FavourObj implements Serializable {
    /**
     * Fields and accessors keep snake_case key names such as favour_id and add_time. A binder that
     * maps by bean property name, such as Jackson's default setter naming, would therefore match
     * those keys without annotations.
     */
    private long add_time;
    private String member_nick_name;
    private String member_photo;
    private long member_id;
    private long member_rank;
    private long favour_id;
    private String content;
    private long member_sex;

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

    public long getFavour_id() {
        return favour_id;
    }

    public void setFavour_id(long favour_id) {
        this.favour_id = favour_id;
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

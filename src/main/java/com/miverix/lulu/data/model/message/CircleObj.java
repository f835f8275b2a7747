/*
 * Holds one circle entry: its id, time, title and content, plus the member's id, nickname, photo,
 * sex, rank and society id. It is a plain Serializable bean, not a Model, so nothing here is
 * stored in a table. Only the nickname getter adds logic.
 */
package com.miverix.lulu.data.model.message;

import android.text.TextUtils;

import java.io.Serializable;

public class CircleObj implements Serializable {
    private long circle_id;
    private long add_time;
    /**
     * member_sex is an int here, while LoginModel keeps member_sex as a string.
     */
    private int member_sex;

    public long getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(long circle_id) {
        this.circle_id = circle_id;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    private String member_nick_name;
    private String member_photo;
    private long member_id;
    private int member_rank;
    private long sociaty_id;
    private String content;
    private String title;

    /**
     * When the stored nickname is null or empty, returns a fixed prefix joined with member_id; an
     * empty name with member_id 7 yields the prefix followed by "7". A set name is returned
     * unchanged.
     */
    public String getMember_nick_name() {
        return TextUtils.isEmpty(member_nick_name) ? "用户" + member_id:member_nick_name;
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

    public int getMember_rank() {
        return member_rank;
    }

    public void setMember_rank(int member_rank) {
        this.member_rank = member_rank;
    }

    public long getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }
}

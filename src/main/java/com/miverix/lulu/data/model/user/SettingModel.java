/*
 * Holds a member's setting flags as int columns read from JSON and exposes each one to callers as
 * a boolean, where any nonzero value counts as on. member_id carries @Column but no @JsonProperty,
 * unlike the flag fields.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 设置
 */
public class SettingModel extends Model implements Serializable {

    @Column(name = "member_id")
    long member_id;

    @Column
    @JsonProperty(value = "member_rejectfriend_check")
    int member_rejectfriend_check;

    /**
     * Any nonzero value reads as true: 0 gives false, while 1 or 2 both give true. The setter
     * takes the raw int, so copying a flag through this getter needs a conversion back, for
     * example true to 1.
     */
    public boolean getMember_rejectfriend_check() {
        return member_rejectfriend_check == 0 ? false : true;
    }

    public void setMember_rejectfriend_check(int member_rejectfriend_check) {
        this.member_rejectfriend_check = member_rejectfriend_check;
    }

    @Column
    @JsonProperty(value = "member_browse_photo")
    int member_browse_photo;

    public boolean getMember_browse_photo() {
        return member_browse_photo == 0 ? false : true;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setMember_browse_photo(int member_browse_photo) {
        this.member_browse_photo = member_browse_photo;
    }

    @Column
    @JsonProperty(value = "member_friend_check")
    int member_friend_check;

    public boolean getMember_friend_check() {
        return member_friend_check == 0 ? false : true;
    }

    public void setMember_friend_check(int member_friend_check) {
        this.member_friend_check = member_friend_check;
    }

    @Column
    @JsonProperty(value = "member_browse_news")
    int member_browse_news;

    public boolean getMember_browse_news() {
        return member_browse_news == 0 ? false : true;
    }

    public void setMember_browse_news(int member_browse_news) {
        this.member_browse_news = member_browse_news;
    }
}

/*
 * Holds one invited member record, bound from JSON and stored as a Model row; all eight fields are
 * private and each is reached only through its plain getter and setter.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class InviteMemberModel extends Model implements Serializable{

    /**
     * Filled from the JSON key "id", not "member_id", even though the getter and setter use the
     * member_id name.
     */
    @Column
    @JsonProperty("id")
    private long member_id;
    @Column
    @JsonProperty("member_photo")
    private String member_photo;
    /**
     * Two invite codes are kept apart: "user_inviteCode" fills this field and "inviteCode" fills
     * the last one; the class never compares or merges them.
     */
    @Column
    @JsonProperty("user_inviteCode")
    private String user_inviteCode;
    @Column
    @JsonProperty("member_real_name")
    private String member_real_name;
    /**
     * The last login time stays the String the payload gave, and is null when the key is missing.
     */
    @Column
    @JsonProperty("member_last_login_time")
    private String member_last_login_time;
    @Column
    @JsonProperty("member_nick_name")
    private String member_nick_name;
    /**
     * im_id is a String, unlike the numeric member_id, so it is stored and compared as text.
     */
    @Column
    @JsonProperty("im_id")
    private String im_id;
    @Column
    @JsonProperty("inviteCode")
    private String inviteCode;

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public String getUser_inviteCode() {
        return user_inviteCode;
    }

    public void setUser_inviteCode(String user_inviteCode) {
        this.user_inviteCode = user_inviteCode;
    }

    public String getMember_real_name() {
        return member_real_name;
    }

    public void setMember_real_name(String member_real_name) {
        this.member_real_name = member_real_name;
    }

    public String getMember_last_login_time() {
        return member_last_login_time;
    }

    public void setMember_last_login_time(String member_last_login_time) {
        this.member_last_login_time = member_last_login_time;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}

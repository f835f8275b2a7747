package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * The user's invite code and the share text that goes with it (GetinviteCode), cached per
 * "member_id" for the invite-friends screen.
 */
public class UserCodeModel extends Model implements Serializable {

    @Column
    private long member_id;

    @Column
    @JsonProperty("inviteCode")
    private String inviteCode;

    @Column
    @JsonProperty("title")
    private String title;

    @Column
    @JsonProperty("content")
    private String content;

    @Column
    @JsonProperty("downUrl")
    private String downUrl;

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }
}

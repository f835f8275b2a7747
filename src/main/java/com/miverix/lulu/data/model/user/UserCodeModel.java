package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import java.io.Serializable;

/**
 * Invite card of GetinviteCode: the user's invite code and the share text and link.
 */
public class UserCodeModel extends Model implements Serializable {

    /** The member the code belongs to, set when the reply is cached. */
    @Column
    long member_id;

    @Column
    @JsonProperty("inviteCode")
    String inviteCode;

    @Column
    @JsonProperty("title")
    String title;

    @Column
    @JsonProperty("content")
    String content;

    @Column
    @JsonProperty("downUrl")
    String downUrl;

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

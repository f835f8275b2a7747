/*
 * Models one game entry that can be stored through the activeandroid Model base class and bound to
 * JSON by Jackson; each of the four fields has a @JsonProperty key equal to its field name, plus a
 * plain getter and setter.
 */
package com.miverix.lulu.data.action.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class OwnGame extends Model implements Serializable {

    @Column(name = "member_id")
    @JsonProperty("member_id")
    private long member_id;

    @Column
    @JsonProperty("game_name")
    private String game_name;

    @Column
    @JsonProperty("game_version")
    private String game_version;

    @Column
    @JsonProperty("apk_name")
    private String apk_name;

    /**
     * The accessors do no conversion or checks, so null strings pass straight through.
     */
    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public String getGame_version() {
        return game_version;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }
}

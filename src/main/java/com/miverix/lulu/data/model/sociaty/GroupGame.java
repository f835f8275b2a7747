/*
 * Describes a group tied to a game: ids, counts, flags and game facts bound from JSON by Jackson
 * and marked as Model columns. Most accessors pass fields straight through. getGame_typename and
 * getGame_cname substitute a fallback for a null or empty value, and getGameInfo builds a one-line
 * summary from those getters. GroupInfoModel reads join_news_set, group_check, group_number and
 * the id fields from this object to answer its own questions and to build a GroupModel.
 */
package com.miverix.lulu.data.model.sociaty;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * Silences the serialVersionUID warning; with no such field declared, the default serial version
 * is computed from the class, so field changes alter it.
 */
@SuppressWarnings("serial")
public class GroupGame extends Model implements Serializable {

    @JsonProperty("game_id")
    @Column
    long game_id;

    @JsonProperty("group_master")
    @Column
    int group_master;

    @JsonProperty("group_owner")
    @Column
    long group_owner;

    @JsonProperty("member_level")
    @Column
    int member_level;

    @JsonProperty("game_cname")
    @Column
    String game_cname;

    /**
     * group_id and sociaty_id give their column names explicitly, while the other columns leave
     * the name to the annotation's default.
     */
    @JsonProperty("group_id")
    @Column(name = "group_id")
    long group_id;

    @JsonProperty("group_icon")
    @Column
    String group_icon;

    @JsonProperty("group_number")
    @Column
    int group_number;

    @JsonProperty("join_news_set")
    @Column
    int join_news_set;

    @JsonProperty("sociaty_id")
    @Column(name = "sociaty_id")
    long sociaty_id;
    @JsonProperty("game_typename")
    @Column
    String game_typename;

    /**
     * Stored as a float, so getGameInfo prints it with Java's float formatting; for example, 12
     * becomes 12.0.
     */
    @JsonProperty("game_size")
    @Column
    float game_size;

    @JsonProperty("game_adown")
    @Column
    String game_adown;
    @JsonProperty("game_type")
    @Column
    int game_type;
    @JsonProperty("group_im_id")
    @Column
    long group_im_id;

    @JsonProperty("group_name")
    @Column
    String group_name;

    @JsonProperty("group_check")
    @Column
    int group_check;


    public int getGroup_check() {
        return group_check;
    }

    public void setGroup_check(int group_check) {
        this.group_check = group_check;
    }


    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public float getGame_size() {
        return game_size;
    }

    public void setGame_size(float game_size) {
        this.game_size = game_size;
    }


    public long getGroup_im_id() {
        return group_im_id;
    }

    public void setGroup_im_id(long group_im_id) {
        this.group_im_id = group_im_id;
    }


    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public int getMember_level() {
        return member_level;
    }

    public void setMember_level(int member_level) {
        this.member_level = member_level;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one yields the fixed default label
     * instead of the stored value; a whitespace-only name is returned as it is.
     */
    public String getGame_typename() {
        return TextUtils.isEmpty(game_typename) ? "回合" : game_typename;
    }

    public void setGame_typename(String game_typename) {
        this.game_typename = game_typename;
    }

    public int getGroup_master() {
        return group_master;
    }

    public void setGroup_master(int group_master) {
        this.group_master = group_master;
    }

    /**
     * Falls back to group_name when game_cname is null or empty; group_name itself has no
     * fallback, so the result can still be null when both are absent.
     */
    public String getGame_cname() {
        return TextUtils.isEmpty(game_cname) ? group_name : game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }

    public int getJoin_news_set() {
        return join_news_set;
    }

    public void setJoin_news_set(int join_news_set) {
        this.join_news_set = join_news_set;
    }

    public long getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    /**
     * Goes through the getters, so the type fallback applies: typename "" with size 12.5f gives
     * the default label followed by " | 12.5M", and a size of 0 prints as "0.0M".
     */
    public String getGameInfo() {
        return getGame_typename() + " | " + getGame_size() + "M";
    }

	public long getGroup_owner() {
		return group_owner;
	}

	public void setGroup_owner(long group_owner) {
		this.group_owner = group_owner;
	}
    
    
}

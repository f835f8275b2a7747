/*
 * Carries a game entry with its id, icon, download link and display name, plus a group id and a
 * number within that group. Jackson parses these from JSON keys, and the Model base class saves
 * them as columns. The selection flag is the only field kept purely in memory.
 */
package com.miverix.lulu.data.model.game;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class EntryGameModel extends Model implements Serializable {
    /**
     * The JSON "id" key fills entry_id; game_id comes from a separate key and stays a string here.
     */
    @Column
    @JsonProperty("id")
    String entry_id;
    @Column
    @JsonProperty("game_id")
    String game_id;
    @Column
    @JsonProperty("game_log")
    String game_log;
    @Column
    @JsonProperty("game_adown")
    String game_adown;
    @Column
    @JsonProperty("game_cname")
    String game_cname;
    /**
     * group_id is a long and group_number an int, so both stay 0 when the JSON leaves them out.
     */
    @Column
    @JsonProperty("group_id")
    long group_id;
    @Column
    @JsonProperty("group_number")
    int group_number;

    /**
     * Not annotated, so neither JSON parsing nor the table touches it; it is false on every new
     * instance.
     */
    private boolean isSelect;

    public String getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(String entry_id) {
        this.entry_id = entry_id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    public String getGame_cname() {
        return game_cname;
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

    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }
}

/*
 * Holds one game entry bound from JSON; only the name and the log string are @Column fields, while
 * game_id and is_exist come from JSON alone.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 游戏集合
 */
public class MemberGame extends Model implements Serializable {

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    @JsonProperty("game_id")
    int game_id;
    @JsonProperty("is_exist")
    int is_exist;

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameLog() {
        return gameLog;
    }

    public void setGameLog(String gameLog) {
        this.gameLog = gameLog;
    }



    @Column
    @JsonProperty("game_name")
    String gameName;
    @Column
    @JsonProperty("game_log")
    String gameLog;

}

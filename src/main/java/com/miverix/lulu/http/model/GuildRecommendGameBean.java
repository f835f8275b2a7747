package com.miverix.lulu.http.model;

import com.prinetra.lib.data.model.BaseEntity;

/**
 * game_id is a String field of its own and is not tied to the id inherited from BaseEntity.
 */
public class GuildRecommendGameBean extends BaseEntity {
    private String game_cname;
    private String game_id;
    private String game_log;
    /**
     * sumcount is the only numeric field. An unset value reads 0.
     */
    private int sumcount;

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public int getSumcount() {
        return sumcount;
    }

    public void setSumcount(int sumcount) {
        this.sumcount = sumcount;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }


    public String getGame_id() {

        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}

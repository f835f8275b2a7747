/*
 * Maps rows of the getGameInfoByGameId table through xUtils annotations, with every column, counts
 * included, stored as a string. The Id primary key has no getter or setter here. Code using this
 * class works only with the game columns, through plain accessors.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "getGameInfoByGameId")
public class DB_GetGameInfoByGameId extends Bean {
    @Id
    private long Id;

    @Column(column = "game_id")
    private String game_id;

    @Column(column = "game_cname")
    private String game_cname;

    @Column(column = "game_type")
    private String game_type;

    @Column(column = "game_size")
    private String game_size;

    @Column(column = "game_explain")
    private String game_explain;

    @Column(column = "game_log")
    private String game_log;

    /**
     * gift_num is a String here while DB_Game stores it as an int, so a value such as "12" must go
     * through Integer.parseInt before arithmetic or comparison with that class.
     */
    @Column(column = "gift_num")
    private String gift_num;

    /**
     * Column name is spelled forcus_num and holds text like gift_num.
     */
    @Column(column = "forcus_num")
    private String forcus_num;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getGame_explain() {
        return game_explain;
    }

    public void setGame_explain(String game_explain) {
        this.game_explain = game_explain;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getForcus_num() {
        return forcus_num;
    }

    public void setForcus_num(String forcus_num) {
        this.forcus_num = forcus_num;
    }
}

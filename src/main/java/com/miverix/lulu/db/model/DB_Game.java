/*
 * Maps one row of the game table through xUtils annotations. The long id is the primary key, while
 * GameDao finds, saves and deletes rows by the game_id string column. GameDao.parseObject fills
 * only game_id, the two names and game_log, leaving the rest at null or 0.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.belvaro.lulu.net.utils.INoProguard;

@Table(name = "game")
public class DB_Game implements INoProguard {

    /**
     * Primary key separate from game_id; GameDao never sets it.
     */
    @Id
    private long id;

    /**
     * Text key that GameDao builds from a numeric Game id, e.g. 42 becomes "42", and requires to
     * be non-empty before saving.
     */
    @Column(column = "game_id")
    private String game_id;

    @Column(column = "game_cname")
    private String game_cname;

    @Column(column = "game_ename")
    private String game_ename;

    @Column(column = "game_log")
    private String game_log;

    @Column(column = "game_explain")
    private String game_explain;

    @Column(column = "type_name")
    private String type_name;

    /**
     * Stored as an int, like gift_num, so both columns hold 0 when never set.
     */
    @Column(column = "game_focus")
    private int game_focus;

    @Column(column = "gift_num")
    private int gift_num;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getGame_ename() {
        return game_ename;
    }

    public void setGame_ename(String game_ename) {
        this.game_ename = game_ename;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGame_explain() {
        return game_explain;
    }

    public void setGame_explain(String game_explain) {
        this.game_explain = game_explain;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getGame_focus() {
        return game_focus;
    }

    public void setGame_focus(int game_focus) {
        this.game_focus = game_focus;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }
}

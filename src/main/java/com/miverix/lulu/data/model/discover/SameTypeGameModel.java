/*
 * Holds one game record read from JSON, with Jackson mapping each server key onto a field and the
 * @Column fields also kept through the Model base class. The getters and setters only read and
 * write the fields, with no checks or defaults, so a key absent from the JSON leaves a string null
 * and a number zero.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class SameTypeGameModel extends Model implements Serializable {

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    /**
     * Unlike the other fields, game_log is package-private, so code in this package can read or
     * set it directly without the accessors.
     */
    @JsonProperty("game_log")
    @Column
    String game_log;
    @JsonProperty("game_type")
    @Column
    private String game_type;//游戏类型
    @JsonProperty("game_cname")
    @Column
    private String game_cname;//游戏代号
    @JsonProperty("game_adown")
    @Column
    private String game_adown;//游戏下载地址
    /**
     * Kept as a float, so a fractional size from JSON keeps its fraction; this class does not fix
     * the unit.
     */
    @JsonProperty("game_size")
    @Column
    private float game_size;//游戏的大小
    @JsonProperty("game_explain")
    @Column
    private String game_explain;//游戏介绍
    @JsonProperty("game_image")
    @Column
    private String game_image;//游戏封面图片
    /**
     * The server key is plain "id" while the field and its accessors say game_id; the annotation
     * supplies the key, so renaming the field leaves the JSON mapping as it is.
     */
    @JsonProperty("id")
    @Column
    private long game_id;//游戏id
    @JsonProperty("gift_num")
    @Column
    private int gift_num;//礼包数目

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    public float getGame_size() {
        return game_size;
    }

    public void setGame_size(float game_size) {
        this.game_size = game_size;
    }

    public String getGame_explain() {
        return game_explain;
    }

    public void setGame_explain(String game_explain) {
        this.game_explain = game_explain;
    }

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }
}

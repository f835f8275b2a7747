/*
 * Describes one game: name, images, explanation, type, size, friends text, gift count, download
 * link and download counters, filled from JSON through the Jackson keys. Most fields are also
 * stored as columns through the Model base class. game_downloaded is parsed but not stored.
 * bottomString and gift_number are neither parsed nor stored, so they hold only what their setters
 * put in. getBottomString ties the caption under a game to game_index_type.
 */
package com.miverix.lulu.data.model.game;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class GameModel extends Model implements Serializable {
    /**
     * Unlike the entry models, this class reads the JSON "id" into a numeric game_id.
     */
    @Column
    @JsonProperty("id")
    long game_id;
    @Column
    @JsonProperty("game_cname")
    String game_cname;
    //apk图片
    @Column
    @JsonProperty("game_image")
    String game_image;
    //介绍
    @Column
    @JsonProperty("game_explain")
    String game_explain;
    //游戏类型
    @Column
    @JsonProperty("game_type")
    String game_type;
    @Column
    @JsonProperty("game_size")
    String game_size;
    //好友信息
    @Column
    @JsonProperty("friends")
    String friends;
    //  游戏图标
    @Column
    @JsonProperty("game_log")
    private String game_log;
    //礼包数量
    @Column
    @JsonProperty("gift_num")
    int gift_num;
    // 下载链接
    @Column
    @JsonProperty("game_adown")
    private String game_adown;
    //游戏包类型
    @Column
    @JsonProperty("game_index_type")
    int game_index_type;
    //底部信息
    private String bottomString;
    @JsonIgnore
    @JsonProperty("type_name")
    private String type_name;
    /**
     * game_download is an int column, while game_downloaded below is a long that is not stored;
     * the two are separate values.
     */
    @Column
    @JsonProperty("game_download")
    int game_download;
    @JsonProperty("game_downloaded")
    long game_downloaded;
    @Column
    @JsonProperty("screenshot")
    String screenshot;

    public int getGame_download() {
        return game_download;
    }

    public void setGame_download(int game_download) {
        this.game_download = game_download;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public long getGame_downloaded() {
        return game_downloaded;
    }

    public void setGame_downloaded(long game_downloaded) {
        this.game_downloaded = game_downloaded;
    }

    public int getGame_index_type() {
        return game_index_type;
    }

    public void setGame_index_type(int game_index_type) {
        this.game_index_type = game_index_type;
    }

    public String getFriends() {
        return friends;
    }

    public void setFriends(String friends) {
        this.friends = friends;
    }

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
    }

    //礼包编号
    private String gift_number;

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    /**
     * When game_index_type is 0, returns the fixed friends-playing caption and ignores
     * bottomString. Any other type returns bottomString as set, which is null until
     * setBottomString is called. For example, type 0 with bottomString "x" gives the fixed
     * caption, while type 1 gives "x".
     */
    public String getBottomString() {
        return game_index_type == 0 ? "好友在玩游戏" : bottomString;
    }

    public void setBottomString(String bottomString) {
        this.bottomString = bottomString;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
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

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    /**
     * gift_number is a string kept apart from the int gift_num, and only this getter and setter
     * pair fill and read it.
     */
    public String getGift_number() {
        return gift_number;
    }

    public void setGift_number(String gift_number) {
        this.gift_number = gift_number;
    }

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}

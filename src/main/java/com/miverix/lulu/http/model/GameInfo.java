/*
 * Holds a game's name, apk_name, version, member id and game_log, all as text, plus an int id.
 */
package com.miverix.lulu.http.model;

public class GameInfo extends BaseModel {

    private String game_name;
    /**
     * getId and setId are overridden to use this field, so calls made through a BaseModel
     * reference still read and write it.
     */
    private int id;
    private String apk_name;
    // 游戏版本
    private String game_version;
    // 会员ID
    private String member_id;
    // 游戏LOG
    private String game_log;

    public String getGame_name() {
        return game_name;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public String getGame_version() {
        return game_version;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public String getMember_id() {
        return member_id;
    }

    /**
     * Stores text, while CreateSociatyBean keeps member_id as an int, so passing one to the other
     * needs conversion.
     */
    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

}

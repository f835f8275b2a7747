package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A game of the game centre with the member's follow state and its gift count.
 */
public class Game implements Serializable {

    private int id;
    private String game_cname;
    private String game_ename;
    private String game_log;
    private String game_explain;
    private String type_name;
    private int game_focus;
    private int gift_num;
    private int game_type;
    private boolean focus;
    private boolean visiable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }

}

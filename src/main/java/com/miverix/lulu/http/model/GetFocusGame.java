/*
 * Holds one game entry: listing fields such as id, name, image, type, size and download link, plus
 * gift counts and display state. isSelect, visiable and mDrawable are client-side values. Each
 * field has its own getter and setter, and none is derived from another.
 */
package com.miverix.lulu.http.model;

import android.graphics.drawable.Drawable;

public class GetFocusGame extends BaseModel {

    /**
     * game_id is a private String with accessors here, unlike Game's public game_id, and is
     * separate from the int id reached through getId.
     */
    private String game_id;
    private String game_cname;
    private String game_image;
    /**
     * game_type is text, type an int and type_name a label. The three are set independently, so
     * changing one leaves the others as they were.
     */
    private String game_type;
    private String game_size;
    private String game_explain;
    private String game_adown;

    /**
     * isSelect and visiable both start false and change only through their setters.
     */
    private boolean isSelect;

    private String type_name;
    private String game_log;
    /**
     * gift_num and gift_count are two separate ints with no link between them in this class.
     */
    private int gift_num;
    private int gift_count;
    private int type;

    private boolean visiable;

    /**
     * Holds the Drawable reference. Nothing here loads it from game_image or game_log, so it stays
     * null until setmDrawable is called.
     */
    private Drawable mDrawable;

    public Drawable getmDrawable() {
        return mDrawable;
    }

    public void setmDrawable(Drawable mDrawable) {
        this.mDrawable = mDrawable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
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

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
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

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

}

/*
 * Maps rows of the getFocusGame table through xUtils annotations and also holds in-memory values.
 * Only the Id and the seven fields from game_id to game_adown carry annotations. game_log, the
 * gift counts, type_name, the selection and visibility flags, type and a Drawable do not.
 * Accessors are plain reads and writes with no checks.
 */
package com.miverix.lulu.db.model;

import android.graphics.drawable.Drawable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "getFocusGame")
public class DB_GetFocusGame extends Bean {

    /**
     * Primary key named Id with a capital I; setId assigns it directly because its parameter id
     * differs in case.
     */
    @Id
    private long Id;

    @Column(column = "game_id")
    private String game_id;

    @Column(column = "game_cname")
    private String game_cname;

    @Column(column = "game_image")
    private String game_image;

    @Column(column = "game_type")
    private String game_type;

    @Column(column = "game_size")
    private String game_size;

    @Column(column = "game_explain")
    private String game_explain;

    @Column(column = "game_adown")
    private String game_adown;

    private String game_log;

    private int gift_num;// 礼包数

    /**
     * Read with isSelect() and written with setSelect(boolean).
     */
    private boolean isSelect;

    private String type_name;

    /**
     * A separate int from gift_num; the two are read and written independently.
     */
    private int gift_count;

    /**
     * Spelled visiable; its accessors are isVisiable and setVisiable.
     */
    private boolean visiable;

    private int type;

    /**
     * An Android Drawable object rather than text or a number, reached through getmDrawable and
     * setmDrawable.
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

    /**
     * The parameter is named select, so the plain assignment targets the isSelect field.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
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

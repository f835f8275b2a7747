/*
 * Carries one game's listing fields, such as names, image, download links, size and gift data. It
 * also holds client-side state: a Drawable, a ProgressBar, an installed flag and a downloaded
 * count. Every method is a plain getter or setter, so no field is derived from or kept in step
 * with another, and callers must update related fields themselves.
 */
package com.miverix.lulu.http.model;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

public class Game extends BaseModel {

    private static final long serialVersionUID = 2422028651325733785L;
    /**
     * Same text as GameBean.EXTRA_GAME, so either constant names the same key.
     */
    public static final String EXTRA_GAME = "EXTRA_GAME";
    /**
     * This field is public and has no accessor here, unlike the other fields. It is a String while
     * the id reached through getId is an int, so the two are separate values.
     */
    public String game_id;
    private String game_cname;
    private String game_image;
    private String game_adown;
    private String game_size;
    private String game_idown;
    /** 1=rpg 2=休闲 3=竞速 4=slg 5=音乐' */
    private String game_type;
    private String type_name;
    private int type;
    private String game_ename;
    private String game_log;
    private String game_explain;
    private String member_game;
    private Drawable mDrawable;
    /**
     * gift_number is a String and gift_num an int. The two are set separately and never compared
     * here.
     */
    private String gift_number;
    private String gift_desc;
    /**
     * ATTENTION_Y and ATTENTION_N give 1 and 0 for attention, though setAttention accepts any int.
     * attention, game_focus and isFocus are three separate fields that no method here keeps in
     * agreement.
     */
    private int attention;
    private int game_focus;
    private int gift_num;
    private boolean isFocus;
    private String apk_name;
    /*
     * 是否关注游戏
     */
    public final static int ATTENTION_Y = 1;
    public final static int ATTENTION_N = 0;
    /*
     * 是否关注游戏
     */
    public final static String GAME_FOCUS_STATE = "hall.isMemberConcern";

    private boolean isInstalled;

    private ProgressBar progressBar;

    /**
     * game_downloaded is a long while game_size is text, so any arithmetic between them needs
     * game_size parsed first.
     */
    private long game_downloaded;

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setIsInstalled(boolean isInstalled) {
        this.isInstalled = isInstalled;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public long getGame_downloaded() {
        return game_downloaded;
    }

    public void setGame_downloaded(long game_downloaded) {
        this.game_downloaded = game_downloaded;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    public String getGame_idown() {
        return game_idown;
    }

    public void setGame_idown(String game_idown) {
        this.game_idown = game_idown;
    }

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
    }

    public Drawable getmDrawable() {
        return mDrawable;
    }

    /**
     * Stores the Drawable reference itself. Nothing here loads it from game_image, so it stays
     * null until set.
     */
    public void setmDrawable(Drawable mDrawable) {
        this.mDrawable = mDrawable;
    }

    public String getGift_number() {
        return gift_number;
    }

    public void setGift_number(String gift_number) {
        this.gift_number = gift_number;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getGift_desc() {
        return gift_desc;
    }

    public void setGift_desc(String gift_desc) {
        this.gift_desc = gift_desc;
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

    public boolean isFocus() {
        return isFocus;
    }

    /**
     * Named setFocus, not setIsFocus as in GameBean; both write a plain boolean.
     */
    public void setFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public String getMember_game() {
        return member_game;
    }

    public void setMember_game(String member_game) {
        this.member_game = member_game;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

}

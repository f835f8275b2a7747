/*
 * Holds one gift record with its key, game details and time stamps, plus client-side flags; the
 * getters and setters only pass values through, with no checks or conversion.
 */
package com.miverix.lulu.http.model;

public class GetOwnGift extends BaseModel{
	private String gift_key_id;
	private String game_id;
	/**
	 * Both times are strings that start as "0" rather than null, so a reader gets "0" until a
	 * setter stores another value; any numeric use needs parsing first.
	 */
	private String edit_time = "0";
	private String now_time = "0";
	/**
	 * Starts false; read through isNew() and written through setIsNew.
	 */
	private boolean isNew = false;
	/**
	 * Public with no accessor, so it is read and written directly; it starts at 0.
	 */
	public int istimeout;
	public boolean isNew() {
		return isNew;
	}
	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}
	public String getEdit_time() {
		return edit_time;
	}
	public void setEdit_time(String edit_time) {
		this.edit_time = edit_time;
	}
	public String getNow_time() {
		return now_time;
	}
	public void setNow_time(String now_time) {
		this.now_time = now_time;
	}
	private String game_came;
	private String game_ename;
	private String game_log;
	private String gift_name;
	/**
	 * Unlike game_id and gift_key_id, which are strings, gift_id is an int and reads 0 until set.
	 */
	private int gift_id;
	private String gift_key;
	/**
	 * Starts false and changes only through setChecked.
	 */
	private boolean isChecked;
    public String getGift_key_id() {
        return gift_key_id;
    }
    public void setGift_key_id(String gift_key_id) {
        this.gift_key_id = gift_key_id;
    }
    public String getGame_id() {
        return game_id;
    }
    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
    public String getGame_came() {
        return game_came;
    }
    public void setGame_came(String game_came) {
        this.game_came = game_came;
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
    public String getGift_name() {
        return gift_name;
    }
    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }
    public int getGift_id() {
        return gift_id;
    }
    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }
    public String getGift_key() {
        return gift_key;
    }
    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }
    public boolean isChecked() {
        return isChecked;
    }
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
	
	
}

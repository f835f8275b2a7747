/*
 * Mutable holder for one gift record together with fields for its game, filled only through the
 * setters and read back through the getters. Every field is a String and none is checked, so any
 * getter returns null until its setter has run.
 */
package com.miverix.lulu.bean;

public class UserGameGiftBean {

	private String gift_id;
	private String gift_name;
	private String gift_game;
	private String gift_type;
	private String gift_content;
	/**
	 * The two time fields are kept as raw text, so nothing here enforces a format or checks that
	 * the start comes before the end.
	 */
	private String gift_stime;
	private String gift_etime;
	/**
	 * Number and total are also strings, so a caller doing arithmetic on them must parse them and
	 * handle null or non-numeric text itself.
	 */
	private String gift_number;
	private String gift_total;
	private String gift_portal;
	private String gift_index;
	private String gift_desc;
	private String game_name;
	/**
	 * game_log here is a single String, while MainSociatyBean has a field with the same name typed
	 * as List<String>, so values cannot be copied straight from one bean to the other.
	 */
	private String game_log;
	private String game_id;
	public String getGift_id() {
		return gift_id;
	}
	public void setGift_id(String gift_id) {
		this.gift_id = gift_id;
	}
	public String getGift_name() {
		return gift_name;
	}
	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}
	public String getGift_game() {
		return gift_game;
	}
	public void setGift_game(String gift_game) {
		this.gift_game = gift_game;
	}
	public String getGift_type() {
		return gift_type;
	}
	public void setGift_type(String gift_type) {
		this.gift_type = gift_type;
	}
	public String getGift_content() {
		return gift_content;
	}
	public void setGift_content(String gift_content) {
		this.gift_content = gift_content;
	}
	public String getGift_stime() {
		return gift_stime;
	}
	public void setGift_stime(String gift_stime) {
		this.gift_stime = gift_stime;
	}
	public String getGift_etime() {
		return gift_etime;
	}
	public void setGift_etime(String gift_etime) {
		this.gift_etime = gift_etime;
	}
	public String getGift_number() {
		return gift_number;
	}
	public void setGift_number(String gift_number) {
		this.gift_number = gift_number;
	}
	public String getGift_total() {
		return gift_total;
	}
	public void setGift_total(String gift_total) {
		this.gift_total = gift_total;
	}
	public String getGift_portal() {
		return gift_portal;
	}
	public void setGift_portal(String gift_portal) {
		this.gift_portal = gift_portal;
	}
	public String getGift_index() {
		return gift_index;
	}
	public void setGift_index(String gift_index) {
		this.gift_index = gift_index;
	}
	public String getGift_desc() {
		return gift_desc;
	}
	public void setGift_desc(String gift_desc) {
		this.gift_desc = gift_desc;
	}
	public String getGame_name() {
		return game_name;
	}
	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}
	public String getGame_log() {
		return game_log;
	}
	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}
	public String getGame_id() {
		return game_id;
	}
	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}
}

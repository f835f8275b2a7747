/*
 * Holds one gift-pack detail record: a set of game attributes followed by the gift's name, id and
 * key, every one kept as a String. Each field has a plain getter and setter pair that returns or
 * replaces the field exactly as given, with no parsing, trimming or validation, so a field that
 * was never set reads back as null. No accessor depends on another or on call order, and the
 * fields are the only state. Like the other entity classes here, it implements INoProguard.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * desc: 礼包详情Content类
 */
public class GiftContent implements INoProguard{

	/**
	 * Game identifier kept as text, so a numeric comparison needs the caller to convert it first,
	 * for example Integer.parseInt("42"), which throws NumberFormatException on null or
	 * non-numeric text.
	 */
	private String game_id;
	private String game_cname;
	private String game_ename;
	private String game_type;
	private String game_time;
	private String game_log;
	private String game_explain;
	private String game_link;
	private String game_adown;
	private String game_idown;
	/**
	 * Level, system and method values are stored as the exact strings supplied; no mapping to
	 * numbers or enums happens in this class.
	 */
	private String game_level;
	private String game_system;
	private String game_method;
	private String game_hot;
	private String game_image;
	/**
	 * Point, size, hot and like values look numeric but stay Strings, so "" or null pass through
	 * to callers unchanged and arithmetic needs explicit parsing.
	 */
	private String game_point;
	private String game_size;
	private String game_color;
	private String game_bbs_id;
	private String game_like;
	private String game_time_level;
	/**
	 * The three gift fields follow the game fields; nothing ties gift_id to game_id, so a caller
	 * can set them inconsistently without any error.
	 */
	private String gift_name;
	private String gift_id;
	private String gift_key;
	
	/**
	 * Returns null until setGame_id is called, because no constructor or initializer assigns a
	 * value.
	 */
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
	public String getGame_type() {
		return game_type;
	}
	public void setGame_type(String game_type) {
		this.game_type = game_type;
	}
	public String getGame_time() {
		return game_time;
	}
	public void setGame_time(String game_time) {
		this.game_time = game_time;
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
	public String getGame_link() {
		return game_link;
	}
	public void setGame_link(String game_link) {
		this.game_link = game_link;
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
	public String getGame_level() {
		return game_level;
	}
	public void setGame_level(String game_level) {
		this.game_level = game_level;
	}
	public String getGame_system() {
		return game_system;
	}
	public void setGame_system(String game_system) {
		this.game_system = game_system;
	}
	public String getGame_method() {
		return game_method;
	}
	public void setGame_method(String game_method) {
		this.game_method = game_method;
	}
	public String getGame_hot() {
		return game_hot;
	}
	public void setGame_hot(String game_hot) {
		this.game_hot = game_hot;
	}
	public String getGame_image() {
		return game_image;
	}
	public void setGame_image(String game_image) {
		this.game_image = game_image;
	}
	public String getGame_point() {
		return game_point;
	}
	public void setGame_point(String game_point) {
		this.game_point = game_point;
	}
	public String getGame_size() {
		return game_size;
	}
	public void setGame_size(String game_size) {
		this.game_size = game_size;
	}
	public String getGame_color() {
		return game_color;
	}
	public void setGame_color(String game_color) {
		this.game_color = game_color;
	}
	public String getGame_bbs_id() {
		return game_bbs_id;
	}
	public void setGame_bbs_id(String game_bbs_id) {
		this.game_bbs_id = game_bbs_id;
	}
	public String getGame_like() {
		return game_like;
	}
	public void setGame_like(String game_like) {
		this.game_like = game_like;
	}
	public String getGame_time_level() {
		return game_time_level;
	}
	public void setGame_time_level(String game_time_level) {
		this.game_time_level = game_time_level;
	}
	public String getGift_name() {
		return gift_name;
	}
	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}
	public String getGift_id() {
		return gift_id;
	}
	public void setGift_id(String gift_id) {
		this.gift_id = gift_id;
	}
	/**
	 * Returns the key reference as stored, with no masking or copying.
	 */
	public String getGift_key() {
		return gift_key;
	}
	/**
	 * Replaces any earlier key; passing null clears it, and a later getGift_key then returns null.
	 */
	public void setGift_key(String gift_key) {
		this.gift_key = gift_key;
	}
}

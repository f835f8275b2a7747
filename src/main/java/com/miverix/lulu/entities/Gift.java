/*
 * Holds one gift record as string fields with getters and setters, alongside details of its game
 * such as id, names, logo and image. The only non-string field is showing, a flag that nothing in
 * the class changes except its setter. No equals or hashCode is defined, so two Gift objects are
 * equal only when they are the same instance.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

public class Gift implements INoProguard {
	/**
	 * 游戏ID
	 */
	private String game_id;
	/**
	 * 游戏log
	 */
	private String game_log;

	/**
	 * 游戏中文名
	 */
	private String game_cname;
	private String gift_sociaty;
	private String game_count;
	/**
	 * 游戏名称
	 */
	private String game_name;
	/**
	 * 礼包描述
	 */
	private String gift_desc;
	/**
	 * 礼包类型
	 */
	private String gift_type;
	/**
	 * 游戏log
	 */
	private String game_logo;
	/**
	 * 礼包key
	 */
	private String gift_key;
	/**
	 * 游戏小图片
	 */
	private String game_image;

	/**
	 * 礼包ID
	 */
	private String gift_id;
	/**
	 * 礼包名称
	 */
	private String gift_name;
	private String gift_number;
	/**
	 * 游戏ID
	 */
	private String gift_game;
	/**
	 * 总人數
	 */
	private String game_total;
	private String game_number;
	/**
	 * 礼包内容
	 */
	private String gift_content;
	/**
	 * 开始时间
	 */
	private String gift_stime;
	/**
	 * 过期时间
	 */
	private String gift_etime;
	/**
	 * 领取数
	 */
	private String gift_total;
	private String gift_portal;
	private String gift_index;

	/**
	 * 数量
	 */
	private String gift_count;

	/**
	 * 用于判断当前礼包是否在显示
	 */
	private boolean showing;


	/**
	 * false until setShowing(true) is called; Gift itself never changes it.
	 */
	public boolean isShowing() {
		return showing;
	}

	public void setShowing(boolean showing) {
		this.showing = showing;
	}

	/**
	 * Counts are kept as strings, so any arithmetic or comparison needs parsing by the caller,
	 * with null or non-numeric text handled there.
	 */
	public String getGift_count() {
		return gift_count;
	}

	public void setGift_count(String gift_count) {
		this.gift_count = gift_count;
	}

	public String getGame_number() {
		return game_number;
	}

	public void setGame_number(String game_number) {
		this.game_number = game_number;
	}

	public String getGame_total() {
		return game_total;
	}

	public void setGame_total(String game_total) {
		this.game_total = game_total;
	}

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

	/**
	 * gift_game is a separate field from game_id even though both are described as the game id;
	 * each has its own accessors, and setting one leaves the other unchanged.
	 */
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

	/**
	 * Start and expiry times are plain strings; any comparison against the current time needs
	 * parsing by the caller.
	 */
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

	public String getGame_id() {
		return game_id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	/**
	 * game_log and game_logo are separate fields with the same description; this getter returns
	 * only game_log.
	 */
	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

	/**
	 * game_cname and game_name are separate fields, each set and read only through its own
	 * accessors.
	 */
	public String getGame_cname() {
		return game_cname;
	}

	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	public String getGift_sociaty() {
		return gift_sociaty;
	}

	public void setGift_sociaty(String gift_sociaty) {
		this.gift_sociaty = gift_sociaty;
	}

	public String getGame_count() {
		return game_count;
	}

	public void setGame_count(String game_count) {
		this.game_count = game_count;
	}

	public String getGame_name() {
		return game_name;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public String getGift_desc() {
		return gift_desc;
	}

	public void setGift_desc(String gift_desc) {
		this.gift_desc = gift_desc;
	}

	public String getGift_key() {
		return gift_key;
	}

	public void setGift_key(String gift_key) {
		this.gift_key = gift_key;
	}

	public String getGame_image() {
		return game_image;
	}

	public void setGame_image(String game_image) {
		this.game_image = game_image;
	}

	/**
	 * Returns game_logo, which setGame_log does not touch.
	 */
	public String getGame_logo() {
		return game_logo;
	}

	public void setGame_logo(String game_logo) {
		this.game_logo = game_logo;
	}

}

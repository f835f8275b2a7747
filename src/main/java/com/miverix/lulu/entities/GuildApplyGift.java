/*
 * Records one application for a guild gift: the row, gift, guild and game ids, the official reply,
 * a review status, and the submit and reply times. All data fields are Strings with plain
 * accessors, and the int constants name the three status codes listed beside status.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * desc: 申请公会的礼包
 */
public class GuildApplyGift implements INoProguard  {

	/**
	 * The constants are ints while status is a String, so a check such as
	 * Integer.parseInt(getStatus()) == GUILD_GIFT_STATUS_PASS converts first: status "1" gives 1
	 * and matches, while null or non-numeric text makes parseInt throw NumberFormatException.
	 */
	public static final int GUILD_GIFT_STATUS_UN_READ = 0;
	public static final int GUILD_GIFT_STATUS_PASS = 1;
	public static final int GUILD_GIFT_STATUS_FAILED = -1;

	private String id;           //自增ID
	private String gift_id;      //礼包ID
	private String sociaty_id;   //公会ID
	private String game_id;      //游戏ID
	private String reply_count;  //官方回复内容
	private String status;       //状态 未审核：0，审核通过：1，审核未通过：-1
	private String submit_time;  //申请时间
	private String reply_time;   //回复时间

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSociaty_id() {
		return sociaty_id;
	}
	public void setSociaty_id(String sociaty_id) {
		this.sociaty_id = sociaty_id;
	}
	public String getGame_id() {
		return game_id;
	}
	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}
	public String getReply_count() {
		return reply_count;
	}
	public void setReply_count(String reply_count) {
		this.reply_count = reply_count;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getSubmit_time() {
		return submit_time;
	}
	public void setSubmit_time(String submit_time) {
		this.submit_time = submit_time;
	}
	public String getReply_time() {
		return reply_time;
	}
	public void setReply_time(String reply_time) {
		this.reply_time = reply_time;
	}

	public String getGift_id() {
		return gift_id;
	}
	public void setGift_id(String gift_id) {
		this.gift_id = gift_id;
	}
}

/*
 * Holds the progress of one gift application as fields with getters and setters, plus a fixed view
 * type. Only time_now is numeric; the rest stay Strings exactly as set. It extends Bean and
 * overrides getViewType, so the type is the same for every instance whatever its fields hold.
 */
package com.miverix.lulu.bean;

/**
 * 礼包申请进度
 */
public class GuildGiftStatusBean extends Bean {
	
	/**
	 * A request name string, kept as one shared constant so callers do not repeat the literal.
	 */
	public static final String GUILD_GIFT_STATUS_URL = "long.getGameIdBySociatyId";
	
	/**
	 * A fixed zero hours-minutes-seconds display text. It is never derived from time_now.
	 */
	public static final String GIFT_STATUS_NO_APPLY = "00时00分00秒";
	
	/**
	 * 社团id
	 * */
	private String sociaty_id;

	/**
	 * 游戏id
	 * */
	private String game_id;
	
	/**
	 * 礼包申请总人数
	 * */
	private String reply_count;
	
	/**
	 * 申请状态
	 * */
	private String status;
	
	/**
	 * 礼包到期时间
	 * */
	private String submit_time;
	
	/**
	 * 剩余量
	 * */
	private String reply_time;
	
	/**
	 * 礼包id
	 * */
	private String gift_id;
	
	/**
	 * 剩余的倒计时时间戳
	 * */
	private int time_now;
	
	/**
	 * 游戏名称
	 * */
	private String game_cname;
	
	private String game_log;
	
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

	public int getTime_now() {
		return time_now;
	}

	public void setTime_now(int time_now) {
		this.time_now = time_now;
	}

	public String getGame_cname() {
		return game_cname;
	}

	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}



	/**
	 * 重写 viewType
	 */
	@Override
	public int getViewType() {
		// Constant 1, independent of status or time_now, so every instance reports the same view
		// type.
		return 1;
	}
	

}

/*
 * Holds one mission's type, code, id, done flag, reward flag and reward values as private fields
 * behind getters and setters, extending BaseModel, with no logic of its own.
 */
package com.miverix.lulu.http.model;

public class Quest extends BaseModel {
	private int mission_type; // 1:首次任务二:周期性任务3:邮件检测任务
	private String mission_code; // 任务代码 FIRSTBIND（绑定手机） RIGISTER（完善资料）
									// BINDALI（绑定支付宝) WEEKSIGN 一周签到
									// DAYSIGN 每日签到
	private int mission_id;
	/**
	 * An int flag rather than a boolean, so test it against 1; any value other than 1 or 0 is kept
	 * as is.
	 */
	private int isdone;// 是否完成任务 1是0不是
	private int isgetreward;
	private int mission_exp; // 任务经验
	private int mission_score; // 任务金额
	private String mission_name; // 任务名称

	public int getIsgetreward() {
		return isgetreward;
	}

	public void setIsgetreward(int isgetreward) {
		this.isgetreward = isgetreward;
	}

	/**
	 * Codes are plain Strings, so compare them with equals(); no check limits them to the listed
	 * codes.
	 */
	public String getMission_code() {
		return mission_code;
	}

	public void setMission_code(String mission_code) {
		this.mission_code = mission_code;
	}

	public int getMission_id() {
		return mission_id;
	}

	public void setMission_id(int mission_id) {
		this.mission_id = mission_id;
	}

	public int getIsdone() {
		return isdone;
	}

	public void setIsdone(int isdone) {
		this.isdone = isdone;
	}

	public int getMission_score() {
		return mission_score;
	}

	public void setMission_score(int mission_score) {
		this.mission_score = mission_score;
	}

	public int getMission_type() {
		return mission_type;
	}

	public void setMission_type(int mission_type) {
		this.mission_type = mission_type;
	}

	public int getMission_exp() {
		return mission_exp;
	}

	public void setMission_exp(int mission_exp) {
		this.mission_exp = mission_exp;
	}

	public String getMission_name() {
		return mission_name;
	}

	public void setMission_name(String mission_name) {
		this.mission_name = mission_name;
	}

}

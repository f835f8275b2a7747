/*
 * Holds one quest record for the xUtils database layer: @Id marks id as the key and each @Column
 * field is bound to the named column. Values pass through plain getters and setters; the ints
 * isdone and isgetreward are stored as given, with no checks on their range.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

public class DB_Quest extends Bean {

	@Id
	private int id;
	/**
	 * 任务Id
	 *
	 */
	@Column(column = "mission_id")
	private int mission_id;
	/**
	 * Kept as an int rather than a boolean, so nothing here limits it to 0 or 1.
	 */
	@Column(column = "isdone")
	private int isdone;
	@Column(column = "mission_score")
	private int mission_score;
	@Column(column = "mission_type")
	private int mission_type;
	/**
	 * 加经验值
	 */
	@Column(column = "mission_exp")
	private int mission_exp;
	@Column(column = "mission_code")
	private String mission_code;
	/**
	 * 任务名称
	 */
	@Column(column = "mission_name")
	private String mission_name;

	/**
	 * 默认 1
	 */
	@Column(column = "isgetreward", defaultValue = "1")
	private int isgetreward;

	public int getIsgetreward() {
		return isgetreward;
	}

	public void setIsgetreward(int isgetreward) {
		this.isgetreward = isgetreward;
	}

	public String getMission_code() {
		return mission_code;
	}

	public void setMission_code(String mission_code) {
		this.mission_code = mission_code;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

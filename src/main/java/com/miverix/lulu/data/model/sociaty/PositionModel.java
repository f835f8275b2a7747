/*
 * Holds one position record read from JSON by Jackson, with each key bound to the field of the
 * same name, and marks every field with @Column for the Model base class. It only stores values
 * and computes nothing.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class PositionModel extends Model implements Serializable{

	@JsonProperty("level")
	@Column
	private int level;
	@JsonProperty("level_name")
	@Column
	private String level_name;
	/**
	 * now_level and sum_level are separate ints, each set on its own; nothing here checks
	 * now_level against sum_level or level.
	 */
	@JsonProperty("now_level")
	@Column
	private int now_level;
	@JsonProperty("sum_level")
	@Column
	private int sum_level;
	/**
	 * power_codes is kept as one raw String exactly as received; this class does not split or
	 * parse it.
	 */
	@JsonProperty("power_codes")
	@Column
	private String power_codes;
	
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getLevel_name() {
		return level_name;
	}
	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}
	public int getNow_level() {
		return now_level;
	}
	public void setNow_level(int now_level) {
		this.now_level = now_level;
	}
	public int getSum_level() {
		return sum_level;
	}
	public void setSum_level(int sum_level) {
		this.sum_level = sum_level;
	}
	public String getPower_codes() {
		return power_codes;
	}
	public void setPower_codes(String power_codes) {
		this.power_codes = power_codes;
	}
	
	
}

/*
 * Describes one level entry: name, number, icon and the experience needed to advance, with xUtils
 * @Column annotations naming each field's column and @Id marking Id as the key. No @Table
 * annotation appears, so the class gives no explicit table name.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

/**
 * 我的等级查询
 *
 */
public class DB_LevelDetail extends Bean {

	@Id
	private long Id;
	/**
	 * 等级名称
	 */
	@Column(column = "rank_name")
	private String rank_name;
	/**
	 * 等级
	 */
	@Column(column = "rank_level")
	private int rank_level;
	/**
	 * 等级识别图标
	 */
	@Column(column = "rank_icon")
	private String rank_icon;
	/**
	 * 升级所需经验
	 */
	@Column(column = "rank_exp")
	private int rank_exp;

	public String getRank_name() {
		return rank_name;
	}

	public void setRank_name(String rank_name) {
		this.rank_name = rank_name;
	}

	public int getRank_level() {
		return rank_level;
	}

	public void setRank_level(int rank_level) {
		this.rank_level = rank_level;
	}

	public int getRank_exp() {
		return rank_exp;
	}

	public void setRank_exp(int rank_exp) {
		this.rank_exp = rank_exp;
	}

	public String getRank_icon() {
		return rank_icon;
	}

	public void setRank_icon(String rank_icon) {
		this.rank_icon = rank_icon;
	}

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

}

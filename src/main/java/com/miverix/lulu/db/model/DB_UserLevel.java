package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * 用户等级属性
 */
public class DB_UserLevel extends Bean implements Serializable {
	/**
	 * Fixed serialization version, so serialized copies stay readable while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Int columns such as this one read back as 0 on a new object rather than null.
	 */
	@Column(column = "member_rank_exp")
	private int member_rank_exp;

	public int getMember_rank_exp() {
		return member_rank_exp;
	}

	public void setMember_rank_exp(int member_rank_exp) {
		this.member_rank_exp = member_rank_exp;
	}

	/**
	 * Row key for the table, separate from member_rank, which is an ordinary column.
	 */
	@Id
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Holds one user's level state as columns mapped by xUtils annotations, with plain getters and
	 * setters that copy values in and out unchanged. Each current-rank field has a next-level
	 * counterpart (rank number, name, three icon sizes, experience), so one object describes both
	 * the level held and the one that follows. Score and coin are text, while rank and experience
	 * values are ints.
	 */
	@Column(column = "member_rank_name")
	private String member_rank_name;
	/**
	 * Three icon columns in plain, mid and big variants. next_level_icon, next_level_icon_mid and
	 * next_level_icon_big mirror them for the following level.
	 */
	@Column(column = "member_rank_icon")
	private String member_rank_icon;
	@Column(column = "member_rank_icon_mid")
	private String member_rank_icon_mid;
	@Column(column = "member_rank_icon_big")
	private String member_rank_icon_big;
	/**
	 * next_level_exp and member_exp are independent ints. Nothing here computes one from the other
	 * or checks that member_exp stays below next_level_exp.
	 */
	@Column(column = "next_level_exp")
	private int next_level_exp;
	@Column(column = "member_rank")
	private int member_rank;
	@Column(column = "member_exp")
	private int member_exp;

	@Column(column = "next_level")
	private int next_level;
	@Column(column = "next_level_name")
	private String next_level_name;
	@Column(column = "next_level_icon_big")
	private String next_level_icon_big;
	@Column(column = "next_level_icon_mid")
	private String next_level_icon_mid;
	@Column(column = "next_level_icon")
	private String next_level_icon;
	/**
	 * Score and coin are text, so a missing value is null and numeric use needs parsing; for
	 * example, "120" must be converted before it can be added.
	 */
	@Column(column = "member_score")
	private String member_score;
	@Column(column = "member_coin")
	private String member_coin;

	public String getMember_rank_name() {
		return member_rank_name;
	}

	public void setMember_rank_name(String member_rank_name) {
		this.member_rank_name = member_rank_name;
	}

	public String getMember_rank_icon() {
		return member_rank_icon;
	}

	public void setMember_rank_icon(String member_rank_icon) {
		this.member_rank_icon = member_rank_icon;
	}

	public String getMember_rank_icon_mid() {
		return member_rank_icon_mid;
	}

	public void setMember_rank_icon_mid(String member_rank_icon_mid) {
		this.member_rank_icon_mid = member_rank_icon_mid;
	}

	public String getMember_rank_icon_big() {
		return member_rank_icon_big;
	}

	public void setMember_rank_icon_big(String member_rank_icon_big) {
		this.member_rank_icon_big = member_rank_icon_big;
	}

	public int getNext_level_exp() {
		return next_level_exp;
	}

	public void setNext_level_exp(int next_level_exp) {
		this.next_level_exp = next_level_exp;
	}

	public int getMember_rank() {
		return member_rank;
	}

	public void setMember_rank(int member_rank) {
		this.member_rank = member_rank;
	}

	public int getMember_exp() {
		return member_exp;
	}

	public void setMember_exp(int member_exp) {
		this.member_exp = member_exp;
	}

	public int getNext_level() {
		return next_level;
	}

	public void setNext_level(int next_level) {
		this.next_level = next_level;
	}

	public String getNext_level_name() {
		return next_level_name;
	}

	public void setNext_level_name(String next_level_name) {
		this.next_level_name = next_level_name;
	}

	public String getNext_level_icon_big() {
		return next_level_icon_big;
	}

	public void setNext_level_icon_big(String next_level_icon_big) {
		this.next_level_icon_big = next_level_icon_big;
	}

	public String getNext_level_icon_mid() {
		return next_level_icon_mid;
	}

	public void setNext_level_icon_mid(String next_level_icon_mid) {
		this.next_level_icon_mid = next_level_icon_mid;
	}

	public String getNext_level_icon() {
		return next_level_icon;
	}

	public void setNext_level_icon(String next_level_icon) {
		this.next_level_icon = next_level_icon;
	}

	public String getMember_score() {
		return member_score;
	}

	public void setMember_score(String member_score) {
		this.member_score = member_score;
	}

	public String getMember_coin() {
		return member_coin;
	}

	public void setMember_coin(String member_coin) {
		this.member_coin = member_coin;
	}

}

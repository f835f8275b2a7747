/*
 * Describes one guild (公会) with its identity, owner, ranking, texts, member and gift counts,
 * verification values, banner, colour, a group server id and a signed flag. Apart from isSigned,
 * every field is a String, set and read through plain accessors that neither check nor convert
 * values. Because the class implements Serializable, a whole instance can be written with Java
 * serialization, and every field is included since none is marked transient. No accessor depends
 * on another or on call order.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

import java.io.Serializable;

/**
 * desc: 公会类
 */
public class Guild implements Serializable,INoProguard{

	private String sociaty_id;		// 公会编号
	private String sociaty_image;	// 公会头像
	private String sociaty_name;	// 公会名称
	private String sociaty_owner;	// 公会会长ID
	private String sociaty_rank;	// 公会排名
	private String sociaty_notice;	// 公会公告
	private String sociaty_desc;	// 公会简介
	/**
	 * Member totals are strings, so "12" and "012" are different values here; any arithmetic needs
	 * parsing by the caller.
	 */
	private String sociaty_member_count;	// 公会成员总数
	private String sociaty_explain;	// 公会说明
	private String sociaty_intro;	// 公会宣言
	private String owner_name;		// 公会会长名称
	/**
	 * Kept beside sociaty_member_count as a separate field; the two are set independently and this
	 * class never checks that they agree.
	 */
	private String sociaty_count;	// 公会成员已有多少成员的统计
	private String sociaty_game;	// 公会游戏名称
	private String sociaty_time;	// 建会时间
	/**
	 * gift_count and sociaty_gift_count are distinct fields with their own accessors, so setting
	 * one leaves the other untouched.
	 */
	private String gift_count;//礼包的数量
	private String  member_level;
	private String sociaty_banner;
	/**
	 * member_verify and sociaty_verify are stored as text; no mapping to status codes happens in
	 * this class.
	 */
	private String member_verify;
	private String sociaty_verify;
	private String group_server_id;
	private String sociaty_gift_count;
	/**
	 * The only non-String field; as a primitive boolean it defaults to false rather than null when
	 * never set.
	 */
	private boolean isSigned;
	private String sociaty_color;
	
	
	public String getSociaty_color() {
		return sociaty_color;
	}
	public void setSociaty_color(String sociaty_color) {
		this.sociaty_color = sociaty_color;
	}
	/**
	 * Uses the is/set naming for the boolean, so the accessors are isSigned and setSigned rather
	 * than getIsSigned.
	 */
	public boolean isSigned() {
		return isSigned;
	}
	public void setSigned(boolean isSigned) {
		this.isSigned = isSigned;
	}
	public String getSociaty_gift_count() {
		return sociaty_gift_count;
	}
	public void setSociaty_gift_count(String sociaty_gift_count) {
		this.sociaty_gift_count = sociaty_gift_count;
	}
	public String getMember_level() {
		return member_level;
	}
	public void setMember_level(String member_level) {
		this.member_level = member_level;
	}
	public String getSociaty_banner() {
		return sociaty_banner;
	}
	public void setSociaty_banner(String sociaty_banner) {
		this.sociaty_banner = sociaty_banner;
	}
	public String getMember_verify() {
		return member_verify;
	}
	public void setMember_verify(String member_verify) {
		this.member_verify = member_verify;
	}
	public String getSociaty_verify() {
		return sociaty_verify;
	}
	public void setSociaty_verify(String sociaty_verify) {
		this.sociaty_verify = sociaty_verify;
	}
	public String getGroup_server_id() {
		return group_server_id;
	}
	public void setGroup_server_id(String group_server_id) {
		this.group_server_id = group_server_id;
	}
	/**
	 * From here the accessors follow the field order of the declarations above, each reading or
	 * writing just its own field.
	 */
	public String getSociaty_id() {
		return sociaty_id;
	}
	public void setSociaty_id(String sociaty_id) {
		this.sociaty_id = sociaty_id;
	}
	public String getSociaty_image() {
		return sociaty_image;
	}
	public void setSociaty_image(String sociaty_image) {
		this.sociaty_image = sociaty_image;
	}
	public String getSociaty_name() {
		return sociaty_name;
	}
	public void setSociaty_name(String sociaty_name) {
		this.sociaty_name = sociaty_name;
	}
	public String getSociaty_owner() {
		return sociaty_owner;
	}
	public void setSociaty_owner(String sociaty_owner) {
		this.sociaty_owner = sociaty_owner;
	}
	public String getSociaty_rank() {
		return sociaty_rank;
	}
	public void setSociaty_rank(String sociaty_rank) {
		this.sociaty_rank = sociaty_rank;
	}
	public String getSociaty_notice() {
		return sociaty_notice;
	}
	public void setSociaty_notice(String sociaty_notice) {
		this.sociaty_notice = sociaty_notice;
	}
	public String getSociaty_desc() {
		return sociaty_desc;
	}
	public void setSociaty_desc(String sociaty_desc) {
		this.sociaty_desc = sociaty_desc;
	}
	public String getSociaty_member_count() {
		return sociaty_member_count;
	}
	public void setSociaty_member_count(String sociaty_member_count) {
		this.sociaty_member_count = sociaty_member_count;
	}
	public String getSociaty_explain() {
		return sociaty_explain;
	}
	public void setSociaty_explain(String sociaty_explain) {
		this.sociaty_explain = sociaty_explain;
	}
	public String getSociaty_intro() {
		return sociaty_intro;
	}
	public void setSociaty_intro(String sociaty_intro) {
		this.sociaty_intro = sociaty_intro;
	}
	public String getOwner_name() {
		return owner_name;
	}
	public void setOwner_name(String owner_name) {
		this.owner_name = owner_name;
	}
	public String getSociaty_count() {
		return sociaty_count;
	}
	public void setSociaty_count(String sociaty_count) {
		this.sociaty_count = sociaty_count;
	}
	public String getSociaty_game() {
		return sociaty_game;
	}
	public void setSociaty_game(String sociaty_game) {
		this.sociaty_game = sociaty_game;
	}
	public String getSociaty_time() {
		return sociaty_time;
	}
	public void setSociaty_time(String sociaty_time) {
		this.sociaty_time = sociaty_time;
	}
	public String getGift_count() {
		return gift_count;
	}
	public void setGift_count(String gift_count) {
		this.gift_count = gift_count;
	}

}

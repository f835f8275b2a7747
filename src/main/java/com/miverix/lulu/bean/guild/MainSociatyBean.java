/*
 * Mutable holder for one guild record, filled only through setters and read through getters. Most
 * values are strings, but the gift and game counts are ints, so an unset count reads as 0 while an
 * unset string reads as null.
 */
package com.miverix.lulu.bean.guild;

import java.util.List;

public class MainSociatyBean {
	private String sociaty_id;
	private String sociaty_name;
	private String sociaty_image;
	/**
	 * Member count is kept as a String while gift_num and game_num are ints, so code comparing or
	 * adding these counts must parse this one first.
	 */
	private String sociaty_member_count;
	private String sociaty_notice;
	private String sociaty_rank;
	private String sociaty_desc;
	private String sociaty_owner;
	private String sociaty_time;
	private int gift_num;
	/**
	 * The getter hands back this same list object rather than a copy, so a caller that changes it
	 * also changes the bean.
	 */
	private List<String> game_log;
	private int game_num;
	/**
	 * member_level is a String here but an int in UserSignIn, so moving a level between the two
	 * beans needs a conversion.
	 */
	private String member_level;
	
	
	public String getSociaty_id() {
		return sociaty_id;
	}
	public void setSociaty_id(String sociaty_id) {
		this.sociaty_id = sociaty_id;
	}
	public String getSociaty_name() {
		return sociaty_name;
	}
	public void setSociaty_name(String sociaty_name) {
		this.sociaty_name = sociaty_name;
	}
	public String getSociaty_image() {
		return sociaty_image;
	}
	public void setSociaty_image(String sociaty_image) {
		this.sociaty_image = sociaty_image;
	}
	public String getSociaty_member_count() {
		return sociaty_member_count;
	}
	public void setSociaty_member_count(String sociaty_member_count) {
		this.sociaty_member_count = sociaty_member_count;
	}
	public String getSociaty_notice() {
		return sociaty_notice;
	}
	public void setSociaty_notice(String sociaty_notice) {
		this.sociaty_notice = sociaty_notice;
	}
	public String getSociaty_rank() {
		return sociaty_rank;
	}
	public void setSociaty_rank(String sociaty_rank) {
		this.sociaty_rank = sociaty_rank;
	}
	public String getSociaty_desc() {
		return sociaty_desc;
	}
	public void setSociaty_desc(String sociaty_desc) {
		this.sociaty_desc = sociaty_desc;
	}
	public String getSociaty_owner() {
		return sociaty_owner;
	}
	public void setSociaty_owner(String sociaty_owner) {
		this.sociaty_owner = sociaty_owner;
	}
	public String getSociaty_time() {
		return sociaty_time;
	}
	public void setSociaty_time(String sociaty_time) {
		this.sociaty_time = sociaty_time;
	}
	public int getGift_num() {
		return gift_num;
	}
	public void setGift_num(int gift_num) {
		this.gift_num = gift_num;
	}
	public List<String> getGame_log() {
		return game_log;
	}
	public void setGame_log(List<String> game_log) {
		this.game_log = game_log;
	}
	public int getGame_num() {
		return game_num;
	}
	public void setGame_num(int game_num) {
		this.game_num = game_num;
	}
	public String getMember_level() {
		return member_level;
	}
	public void setMember_level(String member_level) {
		this.member_level = member_level;
	}
}

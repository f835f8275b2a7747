/*
 * Holds one member's profile and level data as private fields with a getter and setter each. It is
 * Serializable under a fixed serialVersionUID of 1 and also implements INoProguard. No method
 * validates or converts anything: ints default to 0, object fields to null, and each setter stores
 * its argument unchanged. Unlike the other numeric fields, member_birthday is a boxed Long and may
 * be null.
 */
package com.miverix.lulu.bean;

import com.belvaro.lulu.net.utils.INoProguard;

import java.io.Serializable;

public class Member implements INoProguard,Serializable{

	/**
	 * Kept fixed so serialized copies stay readable after compatible field changes. Changing it
	 * makes older serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private int level;

	private String level_name;

	private int score;

	private int exp;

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

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	/**
	 * Member does not extend Bean, so id is declared here as its own field, separate from the
	 * level and score fields above.
	 */
	private int id;

	private String member_rank;

	private String member_real_name;

	private String member_sign;

	private int member_sex;

	/**
	 * A Long rather than long, so an unset birthday is null. Unboxing it into a long, for example
	 * in arithmetic, throws NullPointerException.
	 */
	private Long member_birthday;

	private String member_nick_name;

	private String member_password;

	private String member_photo;

	private String member_add_time;

	/**
	 * member_status and member_rank are Strings, so comparisons must use equals rather than ==.
	 */
	private String member_status;

	private String member_imei;

	private int member_friend_check;

	private int search_id;

	/**
	 * search_id and search_name are both ints and default to 0 when never set.
	 */
	private int search_name;

	private String member_bid;
	private String member_mobile;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMember_rank() {
		return member_rank;
	}

	public void setMember_rank(String member_rank) {
		this.member_rank = member_rank;
	}

	public String getMember_real_name() {
		return member_real_name;
	}

	public void setMember_real_name(String member_real_name) {
		this.member_real_name = member_real_name;
	}

	public String getMember_sign() {
		return member_sign;
	}

	public void setMember_sign(String member_sign) {
		this.member_sign = member_sign;
	}

	public int getMember_sex() {
		return member_sex;
	}

	public void setMember_sex(int member_sex) {
		this.member_sex = member_sex;
	}

	/**
	 * Returns null when no birthday was set.
	 */
	public Long getMember_birthday() {
		return member_birthday;
	}

	public void setMember_birthday(Long member_birthday) {
		this.member_birthday = member_birthday;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public String getMember_password() {
		return member_password;
	}

	public void setMember_password(String member_password) {
		this.member_password = member_password;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	public String getMember_add_time() {
		return member_add_time;
	}

	public void setMember_add_time(String member_add_time) {
		this.member_add_time = member_add_time;
	}

	public String getMember_status() {
		return member_status;
	}

	public void setMember_status(String member_status) {
		this.member_status = member_status;
	}

	public String getMember_imei() {
		return member_imei;
	}

	public void setMember_imei(String member_imei) {
		this.member_imei = member_imei;
	}

	public int getMember_friend_check() {
		return member_friend_check;
	}

	public void setMember_friend_check(int member_friend_check) {
		this.member_friend_check = member_friend_check;
	}

	public int getSearch_id() {
		return search_id;
	}

	public void setSearch_id(int search_id) {
		this.search_id = search_id;
	}

	public int getSearch_name() {
		return search_name;
	}

	public void setSearch_name(int search_name) {
		this.search_name = search_name;
	}

	public String getMember_bid() {
		return member_bid;
	}

	public void setMember_bid(String member_bid) {
		this.member_bid = member_bid;
	}

	public String getMember_mobile(){
		return member_mobile;
	}

	public void setMember_mobile(String member_mobile){
		this.member_mobile = member_mobile;
	}
}

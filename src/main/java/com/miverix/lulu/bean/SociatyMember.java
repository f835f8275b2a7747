/*
 * Represents one guild member as read from a member list. Profile details are Strings, while the
 * id, rank and level are ints, and a header string sets the sort order. Sorting a list with
 * Collections.sort goes through compareTo, which looks only at the header. Because that sort is
 * stable, members that share a header keep their input order. A second group of setters takes
 * other field names and writes them into the profile fields or into values of their own.
 */
package com.miverix.lulu.bean;

import com.miverix.lulu.ui.utils.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

public class SociatyMember implements Serializable, Comparable<SociatyMember> {

	/**
	 * Fixed at 1, so serialized members read back across builds that keep the same fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 真实姓名
	 */
	private String member_real_name;

	private String member_sign;

	private String member_mobile;

	private String member_sex;

	private String member_birthday;

	private String member_nick_name;

	private String member_photo;

	private String member_imei;

	private String member_friend_check;

	private String member_verify;

	/**
	 * The only value compareTo reads. It must be non-null on both members before sorting, because
	 * compareTo calls equals and compareTo on it.
	 */
	private String header;

	private int member_id;

	private int member_rank;

	private int member_level;

	public int getMember_id() {
		return member_id;
	}

	public void setMember_id(int member_id) {
		this.member_id = member_id;
	}

	public int getMember_rank() {
		return member_rank;
	}

	public void setMember_rank(int member_rank) {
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

	public String getMember_mobile() {
		return member_mobile;
	}

	public void setMember_mobile(String member_mobile) {
		this.member_mobile = member_mobile;
	}

	public String getMember_sex() {
		return member_sex;
	}

	public void setMember_sex(String member_sex) {
		this.member_sex = member_sex;
	}

	public String getMember_birthday() {
		return member_birthday;
	}

	public void setMember_birthday(String member_birthday) {
		this.member_birthday = member_birthday;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	public String getMember_imei() {
		return member_imei;
	}

	public void setMember_imei(String member_imei) {
		this.member_imei = member_imei;
	}

	public String getMember_friend_check() {
		return member_friend_check;
	}

	public void setMember_friend_check(String member_friend_check) {
		this.member_friend_check = member_friend_check;
	}

	public String getMember_verify() {
		return member_verify;
	}

	public void setMember_verify(String member_verify) {
		this.member_verify = member_verify;
	}

	public int getMember_level() {
		return member_level;
	}

	public void setMember_level(int member_level) {
		this.member_level = member_level;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	/**
	 * Returns 0 for equal headers; otherwise it returns String.compareTo's result. For headers "A"
	 * and "C" that is 'A' minus 'C', or 65 minus 67, giving -2, so "A" sorts first. Characters are
	 * compared by value, so every uppercase letter sorts before any lowercase one.
	 */
	@Override
	public int compareTo(SociatyMember member) {
		int diff=0;
		if (!getHeader().equals(member.getHeader())) {
			diff=getHeader().compareTo(member.getHeader());
		}
		return diff;
	}

	// The member as SociatyMemberActivity reads it from the guild's member list (name
	// and picture are the member's nickname and photo).
	private int jifen;

	/**
	 * A double, so amounts such as 0.1 are held in binary floating point and may not be exact.
	 */
	private double price;

	private String authentication;

	private int member_type;

	private String member_type_str;

	private String memberLevel;

	/**
	 * Keeps the very list passed to the setter, so later changes to that list show through this
	 * field.
	 */
	private ArrayList<ApiRequest> honour_array;

	/**
	 * Writes member_nick_name, so getMember_nick_name returns the value passed here. This setter
	 * and setMember_nick_name overwrite each other.
	 */
	public void setName(String name) {
		this.member_nick_name = name;
	}

	/**
	 * Writes member_photo, the same field that setMember_photo and getMember_photo use.
	 */
	public void setImage(String image) {
		this.member_photo = image;
	}

	public void setJifen(int jifen) {
		this.jifen = jifen;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setAuthentication(String authentication) {
		this.authentication = authentication;
	}

	/**
	 * The int type and the String type below are set separately; neither setter updates the other.
	 */
	public void setMember_type(int member_type) {
		this.member_type = member_type;
	}

	public void setMember_type_str(String member_type_str) {
		this.member_type_str = member_type_str;
	}

	/**
	 * A String field, distinct from the int member_level. Setting one leaves the other unchanged.
	 */
	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public void setHonour_array(ArrayList<ApiRequest> honour_array) {
		this.honour_array = honour_array;
	}
}

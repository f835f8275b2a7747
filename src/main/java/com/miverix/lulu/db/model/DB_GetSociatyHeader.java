/*
 * Gathers one sociaty's header data: identity, image and banner, counts, a member level and
 * sign-in state, and two nested lists of SociatyDetails and GameBean entries. Callers fill it
 * through setters and read it back through getters; most accessors store or return the field
 * unchanged, but a few alias one field under two names and the game list is copied into a list
 * this object owns. Being Serializable, it can be passed whole wherever Java serialization is
 * used, provided its list contents serialize too.
 */
package com.miverix.lulu.db.model;

import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.bean.SociatyDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 我的公会 顶部实体类
public class DB_GetSociatyHeader extends Bean implements Serializable {

	public static final int VERIFY_Y = 1;
	public static final int VERIFY_N = 0;

	private static final long serialVersionUID = 1L;
	private String sociaty_id;
	private String sociatyshort_id;
	private String sociaty_name;
	private String sociaty_image;
	private String sociaty_rank;
	private String sociaty_member_count;
	private String sociaty_banner; // 公会banner大图
	private String sociaty_desc;
	private String sociaty_notice; // 公会公告
	private String sociaty_color;
	private String gg;
	private int member_level;
	private int isSign;
	private int gift_num; // 礼包总数
	private List<SociatyDetails> memberSociatyList;
	private ArrayList<GameBean> gameList = new ArrayList<GameBean>();
	private int manager_num; // 管理员人数
	private int sign_num; // 签到总数
	private int sociaty_owner;
	private int continuous_sign;
	private String group_server_id;
	private int sociaty_verify;//公会是否审核

	/**
	 * Reads sociaty_color even though its name drops the sociaty_ prefix that setSociaty_color
	 * keeps.
	 */
	public String getColor() {
		return sociaty_color;
	}

	public void setSociaty_color(String sociaty_color) {
		this.sociaty_color = sociaty_color;
	}

	public String getSociatyshort_id() {
		return sociatyshort_id;
	}

	public void setSociatyshort_id(String sociatyshort_id) {
		this.sociatyshort_id = sociatyshort_id;
	}

	/**
	 * Alias of getSociatyshort_id; both return the same sociatyshort_id field.
	 */
	public String getShort_id() {
		return sociatyshort_id;
	}

	/**
	 * Alias of setSociatyshort_id; writing through either name changes the value both getters
	 * return.
	 */
	public void setSociaty_short_id(String sociatyshort_id) {
		this.sociatyshort_id = sociatyshort_id;
	}

	public String getGg() {
		return gg;
	}

	public void setGg(String gg) {
		this.gg = gg;
	}

	public List<SociatyDetails> getMemberSociatyList() {
		return memberSociatyList;
	}

	/**
	 * Stores the caller's list reference as it is, unlike setGameList, so later changes to that
	 * list show through this object; the field stays null until set.
	 */
	public void setMemberSociatyList(List<SociatyDetails> memberSociatyList) {
		this.memberSociatyList = memberSociatyList;
	}

	/**
	 * Returns the live owned list, which is never null since it is created with the object, so
	 * changes the caller makes alter this object's games.
	 */
	public ArrayList<GameBean> getGameList() {
		return gameList;
	}

	/**
	 * Copies the entries into the owned list, clearing it first, so the argument can be reused or
	 * changed afterwards without affecting this object; the argument must not be null.
	 */
	public void setGameList(List<GameBean> gameList) {
		this.gameList.clear();
		this.gameList.addAll(gameList);
	}

	public int getSociaty_owner() {
		return sociaty_owner;
	}

	public void setSociaty_owner(int sociaty_owner) {
		this.sociaty_owner = sociaty_owner;
	}

	public String getGroup_server_id() {
		return group_server_id;
	}

	public void setGroup_server_id(String group_server_id) {
		this.group_server_id = group_server_id;
	}

	public int getContinuous_sign() {
		return continuous_sign;
	}

	public void setContinuous_sign(int continuous_sign) {
		this.continuous_sign = continuous_sign;
	}

	public int getMember_level() {
		return member_level;
	}

	public void setMember_level(int member_level) {
		this.member_level = member_level;
	}

	/**
	 * Treats any non-zero isSign as signed: 1 gives true and 0 gives false, while getIsSign
	 * returns the raw number.
	 */
	public boolean isSign() {
		return isSign != 0;
	}

	public int getIsSign() {
		return isSign;
	}

	public void setIsSign(int isSign) {
		this.isSign = isSign;
	}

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

	public String getSociaty_desc() {
		return sociaty_desc;
	}

	public void setSociaty_desc(String sociaty_desc) {
		this.sociaty_desc = sociaty_desc;
	}

	public String getSociaty_rank() {
		return sociaty_rank;
	}

	public void setSociaty_rank(String sociaty_rank) {
		this.sociaty_rank = sociaty_rank;
	}

	public String getSociaty_banner() {
		return sociaty_banner;
	}

	public void setSociaty_banner(String sociaty_banner) {
		this.sociaty_banner = sociaty_banner;
	}

	public int getGift_num() {
		return gift_num;
	}

	public void setGift_num(int gift_num) {
		this.gift_num = gift_num;
	}

	public int getSign_num() {
		return sign_num;
	}

	public void setSign_num(int sign_num) {
		this.sign_num = sign_num;
	}

	public int getManager_num() {
		return manager_num;
	}

	public void setManager_num(int manager_num) {
		this.manager_num = manager_num;
	}

	public String getMasterId() {
		return masterId;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public int getSociaty_verify() {
		return sociaty_verify;
	}

	public void setSociaty_verify(int sociaty_verify) {
		this.sociaty_verify = sociaty_verify;
	}

	private String masterId; // 会长Id

	public String getSociaty_notice() {
		return sociaty_notice;
	}

	public void setSociaty_notice(String sociaty_notice) {
		this.sociaty_notice = sociaty_notice;
	}


}

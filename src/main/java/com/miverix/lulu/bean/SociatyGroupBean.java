/*
 * Carries the values that describe a group chat linked to a guild: the guild id, a member id and
 * password, a token, the group's name and icon, and two flags. Unlike the other beans in this
 * package, it extends nothing and does not implement Serializable, and it holds data only.
 */
package com.miverix.lulu.bean;

public class SociatyGroupBean {

	/**
	 * 公会ID
	 */
	private long sociaty_id;
	/**
	 * 会员编号
	 */
	private String member_id;
	/**
	 * 会员密码
	 */
	private String member_password;
	/**
	 * 后台获取的token，用来检测queue是否属于本人(sociaty id)
	 */
	private String token;
	/**
	 * 群聊命名
	 */
	private String group_name;
	/**
	 * 1:公会,0:游戏
	 */
	private String group_sociaty_game;
	/**
	 * 0:需要验证
	 * 1:不需要验证
	 */
	private int group_check;

	/**
	 * 头像
	 */
	private String group_icon;

	/**
	 * The guild id is a long, while the member id below is a String.
	 */
	public long getSociaty_id() {
		return sociaty_id;
	}

	public void setSociaty_id(long sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getMember_password() {
		return member_password;
	}

	public void setMember_password(String member_password) {
		this.member_password = member_password;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	/**
	 * The flag is a String, so tests must compare against "1" or "0" as strings. Comparing with
	 * equals against an Integer is always false.
	 */
	public String getGroup_sociaty_game() {
		return group_sociaty_game;
	}

	public void setGroup_sociaty_game(String group_sociaty_game) {
		this.group_sociaty_game = group_sociaty_game;
	}

	/**
	 * The setter does not limit the value to 0 or 1, so any other int is stored unchanged.
	 */
	public int getGroup_check() {
		return group_check;
	}

	public void setGroup_check(int group_check) {
		this.group_check = group_check;
	}

	public String getGroup_icon() {
		return group_icon;
	}

	public void setGroup_icon(String group_icon) {
		this.group_icon = group_icon;
	}

}

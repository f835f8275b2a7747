/*
 * Represents a user profile that can be serialized and is ordered by a header string through
 * compareTo. It has plain getters and setters for identity and contact details, follow flags,
 * counts, a mute flag, search values and chat message fields. getMember_nick_name never returns
 * null, because a null or empty nickname comes back as an empty string. Sorting users compares
 * headers alone, so every user must have a non-null header first. It repeats most of
 * TempUserBean's fields and adds member_birthday and the ordering.
 */
package com.miverix.lulu.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户实体信息
 */
public class User extends Bean implements Serializable,Comparable<User> {

	/**
	 * 用户form微信为1并等于等于0则关注、1；etc=0则关注
	 */
	private int status=0;

	/**
	 * Fixed at 1 so serialized users read back across builds that keep the same fields;
	 * getSerialversionuid exposes it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 性别,1=男,2=女 0请选择
	 */
	private int member_sex;

	/**
	 * 0 没有关注 1 关注
	 */
	private int game_concern;

	/**
	 * 0 没有关注 1 关注
	 */
	private int sociaty_concern;

	/**
	 * 0 没有关注 1 关注
	 */
	private int collect_concern;

	/**
	 * 参与公会数量
	 */
	private int jion_guild_count;

	/**
	 * 关注的游戏数量
	 */
	private int focus_game_count;

	/**
	 * 收藏的帖子数量
	 */
	private int collect_post_count;

	/**
	 * 用户出生日期
	 */
	private long member_birthday;

	public int getMember_sex() {
		return member_sex;
	}

	public void setMember_sex(int member_sex) {
		this.member_sex = member_sex;
	}

	/**
	 * 会员真实姓名
	 */
	private String member_real_name;
	/**
	 * 会员昵称
	 */
	private String member_nick_name;
	/**
	 * 密码
	 */
	private String member_password;
	/**
	 * 个性签名
	 */
	private String member_sign;
	/**
	 * 移动电话
	 */
	private String member_mobile;
	/**
	 * 会员头像
	 */
	private String member_photo;
	/**
	 * 登陆设备
	 */
	private String member_imei;
	/**
	 * 好友验证
	 */
	private int member_friend_check;

	/**
	 * The sole sort key for compareTo. Leaving it null on any user in a list makes sorting that
	 * list throw.
	 */
	private String header;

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

	/**
	 * Returns the birthday as a long; its unit is not fixed by this class.
	 */
	public long getMember_birthday() {
		return member_birthday;
	}

	public void setMember_birthday(long member_birthday) {
		this.member_birthday = member_birthday;
	}

	/**
	 * TextUtils.isEmpty is true for both null and length 0, so either one comes back as "". A
	 * single space has length 1 and is returned as is. Callers can concatenate or measure the
	 * result without checking for null.
	 */
	public String getMember_nick_name() {
		return TextUtils.isEmpty(member_nick_name) ? "" :member_nick_name;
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

	/**
	 * Held as an int, so its largest value is 2,147,483,647.
	 */
	private int member_add_time;

	private int member_status;

	public int getMember_add_time() {
		return member_add_time;
	}

	public void setMember_add_time(int member_add_time) {
		this.member_add_time = member_add_time;
	}

	public int getMember_status() {
		return member_status;
	}

	public void setMember_status(int member_status) {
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

	/**
	 * Declared after its accessors, which Java allows because field order does not affect access
	 * from methods.
	 */
	private int member_rank;

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	// 禁言 1禁言，0未禁言
	private int gag;

	public int getGag() {
		return gag;
	}

	public void setGag(int gag) {
		this.gag = gag;
	}

	public int getGame_concern() {
		return game_concern;
	}

	public void setGame_concern(int game_concern) {
		this.game_concern = game_concern;
	}

	public int getSociaty_concern() {
		return sociaty_concern;
	}

	public void setSociaty_concern(int sociaty_concern) {
		this.sociaty_concern = sociaty_concern;
	}

	public int getCollect_concern() {
		return collect_concern;
	}

	public void setCollect_concern(int collect_concern) {
		this.collect_concern = collect_concern;
	}

	/**
	 * Static, so it is called on the class and always returns 1L, the constant above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getFocus_game_count() {
		return focus_game_count;
	}

	public void setFocus_game_count(int focus_game_count) {
		this.focus_game_count = focus_game_count;
	}

	public int getJion_guild_count() {
		return jion_guild_count;
	}

	public void setJion_guild_count(int jion_guild_count) {
		this.jion_guild_count = jion_guild_count;
	}

	public int getCollect_post_count() {
		return collect_post_count;
	}

	public void setCollect_post_count(int collect_post_count) {
		this.collect_post_count = collect_post_count;
	}

	/**
	 * 搜索帖子栏目id
	 */
	private int search_id;

	/***
	 * 搜索帖子栏目名称
	 */
	private int search_name;

	/**
	 * 用户ID
	 */
	private int user_id;

	private String user_nickname;

	/**
	 * 用户头像图片
	 */
	private String user_avatar;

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

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}
	/**
	 * 消息日期
	 */
	private String date_time;
	/**
	 * 客服ID
	 */
	private int customer;
	/**
	 * 消息内容
	 */
	private String content;

	public String getDate_time() {
		return date_time;
	}

	public void setDate_time(String date_time) {
		this.date_time = date_time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

    /**
     * Returns 0 for equal headers; otherwise it returns String.compareTo's result. That is the
     * difference between the first pair of characters that differ, or the difference in length
     * when one header is a prefix of the other, so "AB" against "A" gives 1. Every other field is
     * ignored, so two users with the same header compare as equal even if their ids differ, and a
     * TreeSet would keep only one of them.
     */
    @Override
    public int compareTo(User user) {
		int diff=0;
        // getHeader() must be non-null on both this user and the argument; a null on either side
        // throws NullPointerException.
        if (!getHeader().equals(user.getHeader())) {
            diff=getHeader().compareTo(user.getHeader());
        }
		return diff;
    }

	/**
	 * Returns status, which is 0 until setStatus is called.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Returns the int customer id; 0 means it was never set.
	 */
	public int getCustomer() {
		return customer;
	}

	public void setCustomer(int customer) {
		this.customer = customer;
	}

}

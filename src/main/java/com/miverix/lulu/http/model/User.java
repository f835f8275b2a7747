/*
 * Holds a user's account and profile fields, most stored and returned unchanged through plain
 * accessors, with field declarations spread among the methods. Two places add behaviour:
 * getMember_nick_name turns an unset nickname into an empty string, and compareTo orders users by
 * the header string alone. status and customer start at 0 until set.
 */
package com.miverix.lulu.http.model;

import android.text.TextUtils;

public class User extends BaseModel implements Comparable<User>{
	/**
	 * A fixed stream version id, also returned by the static getSerialversionuid. Changing it
	 * breaks reading of copies serialized under the old value.
	 */
	private static final long serialVersionUID = 1L;
	private int gag;
	private int member_rank;
	private String member_real_name;
	private String member_sign;
	private String member_mobile;
	private int member_sex;
	private long member_birthday;

	private int im_id;

	public int getIm_id() {
		return im_id;
	}

	public void setIm_id(int im_id) {
		this.im_id = im_id;
	}

	/**
	 * Returns a field declared further down. Java lets methods use fields declared later in the
	 * class, so moving declarations does not change behaviour.
	 */
	public String getDate_time() {
		return date_time;
	}

	public void setDate_time(String date_time) {
		this.date_time = date_time;
	}

	private String content;
	private String date_time;
	
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	private int user_id;
	private String user_nickname;
	private String user_avatar;

	private int search_id;
	/**
	 * search_name is an int, unlike the String name fields, and is stored and returned as a
	 * number.
	 */
	private int search_name;
	/**
	 * The sort key read by compareTo. It must be non-null on every User that is sorted.
	 */
	private String header;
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

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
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

	public int getMember_sex() {
		return member_sex;
	}

	public void setMember_sex(int member_sex) {
		this.member_sex = member_sex;
	}

	public long getMember_birthday() {
		return member_birthday;
	}

	public void setMember_birthday(long member_birthday) {
		this.member_birthday = member_birthday;
	}

	public String getMember_nick_name() {
		// TextUtils.isEmpty is true for both null and "", so callers always get a String: a null
		// nickname reads back as "", while "abc" comes back as "abc". The field itself keeps null,
		// so code that reads the field directly still sees null.
		return TextUtils.isEmpty(member_nick_name)?"":member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	private String member_nick_name;
	/**
	 * Stored and returned exactly as set, with no encoding or masking in this class.
	 */
	private String member_password;
	private String member_photo;
	/**
	 * An int time value, while member_birthday is held as a long. Nothing here converts between
	 * them.
	 */
	private int member_add_time;
	private int member_status;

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

	private String member_imei;
	private int member_friend_check;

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

	public int getGag() {
		return gag;
	}

	public void setGag(int gag) {
		this.gag = gag;
	}

	private int game_concern;// 是否关注游戏
	private int sociaty_concern;// 是否关注群组
	private int collect_concern;// 是否关注 文稿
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
	 * Static, so it can be read without an instance. It only returns the serialVersionUID
	 * constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}



	private int focus_game_count;// 关注游戏数量
	private int jion_guild_count;// 加入公会的数量
	private int collect_post_count;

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

	@Override
	public int compareTo(User user) {
		// Uses the same ordering as SociatyMember. Equal headers give 0, different ones give
		// String.compareTo's lexicographic result, and a null header on either side throws
		// NullPointerException.
		if(!(getHeader().equals(user.getHeader()))){
			return getHeader().compareTo(user.getHeader());
		}
		return 0;
	}
	/**
	 * Explicitly starts at 0, the same value an int field would get by default.
	 */
	private int status = 0; 

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	private int customer = 0;
	
	public int getCustomer() {
		return customer;
	}

	public void setCustomer(int customer) {
		this.customer = customer;
	}
}

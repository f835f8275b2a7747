/*
 * Maps a user to a database table through xUtils column annotations, and also serves as a
 * Serializable, sortable value. Equality and hashing use only the nickname, while compareTo orders
 * by the header field with nulls first, so sorting and equality look at different fields. The
 * three-argument constructor sets the user id, nick and header, and leaves every other field at
 * its Java default.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class DB_User extends Bean implements Serializable,
		Comparable<DB_User> {
	/**
	 * Fixed version id for Java serialization; changing it makes objects serialized earlier fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	private int id;

	public int getCustomer() {
		return customer;
	}

	public void setCustomer(int customer) {
		this.customer = customer;
	}

	/**
	 * defaultValue sets the column default in the table schema; the Java field itself still starts
	 * at 0.
	 */
	@Column(column = "customer", defaultValue = "0")
	private int customer;// 是否是客服

	@Column(column = "user_id")
	private String userId;
	@Column(column = "nick")
	private String nick;
	@Column(column = "photo")
	private String photo;
	@Column(column = "header")
	private String header;

	@Column(column = "sign")
	private String sign;

	/**
	 * The field name is capitalised, so setPrivilege assigns it without this, because the
	 * parameter name differs only by case.
	 */
	@Column(column = "privilege", defaultValue = "0")
	private int Privilege;

	// level
	@Column(column = "level")
	private String level;

	// exp
	@Column(column = "exp")
	private String exp;

	// score
	@Column(column = "score")
	private String score;

	// gag
	@Column(column = "gag")
	private int gag;

	//游戏关注
	@Column(column = "game_concern")
	private int game_concern;

	//社团关注
	@Column(column = "sociaty_concern")
	private int sociaty_concern;

	//收藏关注
	@Column(column = "collect_concern")
	private int collect_concern;

	public DB_User() {
	}

	public DB_User( String userId, String nick,
				   String header) {
		this.userId = userId;
		this.nick = nick;
		this.header = header;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public int getPrivilege() {
		return Privilege;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setPrivilege(int privilege) {
		Privilege = privilege;
	}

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

	@Override
	public boolean equals(Object o) {
		// Two users are equal when both nicks are null or the nicks are equal strings. Every other
		// field is ignored, and a null or non-DB_User argument gives false.
		return o != null && o instanceof DB_User ? (getNick() == null ? ((DB_User) o).getNick() == null : getNick().equals(
                ((DB_User) o).getNick()))

        : false;

	}

	@Override
	public int hashCode() {
		// Multiplying by 17 keeps equal nicks on equal hashes, so the hash agrees with equals.
		// Overflow wraps in int arithmetic, and a null nick gives 0.
		return getNick() == null ? 0 : getNick().hashCode() * 17;
	}

	@Override
	public String toString() {
		return "User [name=" + this.getNick() + ", " + "header="
				+ header + "]";
	}

	@Column(column = "unread_msg_count", defaultValue = "0")
    private int unreadMsgCount;
	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	@Column(column = "status", defaultValue = "0")
	private int status = 0;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public int compareTo(DB_User u) {

		// Null headers sort first. If both are null the result is 0; if only this one is null it
		// is -1; otherwise 1. Example: null against "A" gives -1.
		if (this.getHeader() == null || u.getHeader() == null) {
			return this.getHeader() == u.getHeader() ? 0 : (this.getHeader() == null ? -1 : 1);
		}
		// With two non-null headers the result is String.compareTo, so "A" against "B" is
		// negative. Equal headers give 0 whatever the nicks are.
		if (!this.getHeader().equals(u.getHeader())) {
			return this.getHeader().compareTo(u.getHeader());
		}
		return 0;
	}

}

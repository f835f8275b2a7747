/*
 * Holds one reply: its text, time, and the ids and nicknames of the member who wrote it and the
 * member replied to. Member ids are stored as int but handed out as String.
 */
package com.miverix.lulu.db.model;

import java.io.Serializable;

public class DB_Return_Content extends Bean implements Serializable {

	public static final String REPLY_NEWS = "0";
	private long id;
	private String content;
	private int member_id;
	private int returned_member;
	private String time;
	private String member_nick_name;
	private String returned_member_nick_name;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Concatenation turns the int into text, so 42 gives "42" and an unset id gives "0" rather
	 * than null.
	 */
	public String getMember_id() {
		return member_id + "";
	}

	public void setMember_id(int member_id) {
		this.member_id = member_id;
	}

	/**
	 * Same conversion as getMember_id: the setter takes an int while this getter returns its
	 * decimal String.
	 */
	public String getReturned_member() {
		return returned_member + "";
	}

	public void setReturned_member(int returned_member) {
		this.returned_member = returned_member;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public String getReturned_member_nick_name() {
		return returned_member_nick_name;
	}

	public void setReturned_member_nick_name(String returned_member_nick_name) {
		this.returned_member_nick_name = returned_member_nick_name;
	}

}

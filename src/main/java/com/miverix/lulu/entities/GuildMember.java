/*
 * Links a member to a guild through three String ids, a row id, sociaty_id and member_id, each
 * with a plain getter and setter and no checks.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * desc: 公会成员实体类
 */
public class GuildMember implements INoProguard{

	private String id;
	private String sociaty_id;
	private String member_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSociaty_id() {
		return sociaty_id;
	}

	public void setSociaty_id(String sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
}

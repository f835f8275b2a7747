/*
 * Carries one membership record as six strings: row id, sociaty_id, member id, verification flag,
 * level relation and join time. Each getter returns its field and each setter overwrites it
 * without checks, so null and empty values pass through unchanged.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

public class MemberLevel implements INoProguard {
	/**
	 * id:表id
sociaty_id:公会ID
member_id:成员ID
member_verify:是否审核
member_level：成员级别关系
add_time:加入时间
	 */
	private String id;
	private String sociaty_id;
	private String member_id;
	/**
	 * Kept as text; this class does not interpret the value, so callers decide which strings count
	 * as verified.
	 */
	private String member_verify;
	private String member_level;
	private String add_time;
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
	public String getMember_verify() {
		return member_verify;
	}
	public void setMember_verify(String member_verify) {
		this.member_verify = member_verify;
	}
	public String getMember_level() {
		return member_level;
	}
	public void setMember_level(String member_level) {
		this.member_level = member_level;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	
	
}

/*
 * Holds the fields of a group join request as strings with plain accessors; unlike the other
 * models here it extends nothing.
 */
package com.miverix.lulu.http.model;

public class GroupRequestBean {
	/** 群主加入公会 */
	public static final String MASTER_GROUP = "1";
	/** 加入群主的群 */
	public static final String AFFILIATED_GROUP = "0";
	private String sociaty_id;
	private String group_id;
	private String message;
	/**
	 * A plain string with no check against MASTER_GROUP or AFFILIATED_GROUP; compare string values
	 * with equals, since == tests identity.
	 */
	private String type;
	private String groupMaster;

	private String member_id;

	/**
	 * other_id and member_id are set independently; nothing here checks that they differ.
	 */
	private String other_id;

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getOther_id() {
		return other_id;
	}

	public void setOther_id(String other_id) {
		this.other_id = other_id;
	}

	public String getSociaty_id() {
		return sociaty_id;
	}

	public void setSociaty_id(String sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getGroupMaster() {
		return groupMaster;
	}

	public void setGroupMaster(String groupMaster) {
		this.groupMaster = groupMaster;
	}


}

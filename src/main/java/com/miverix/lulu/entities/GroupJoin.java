/*
 * Describes one request to join a group: request id, target group number, requesting member id,
 * message and time, plus the requester's userName and photo. All seven fields are Strings with
 * plain accessors, so nothing ties join_member_id to userName or photo and callers must fill them
 * consistently.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * desc: 加入群组请求 实体类
 */
public class GroupJoin implements INoProguard {

	private String join_id;
	private String join_group_num;
	private String join_member_id;
	private String join_message;
	private String join_time;
	/**
	 * userName and photo use camelCase unlike the join_ fields, and their accessor names follow
	 * each field as written.
	 */
	private String userName;
	private String photo;
	
	
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getJoin_id() {
		return join_id;
	}
	public void setJoin_id(String join_id) {
		this.join_id = join_id;
	}
	public String getJoin_group_num() {
		return join_group_num;
	}
	public void setJoin_group_num(String join_group_num) {
		this.join_group_num = join_group_num;
	}
	public String getJoin_member_id() {
		return join_member_id;
	}
	public void setJoin_member_id(String join_member_id) {
		this.join_member_id = join_member_id;
	}
	public String getJoin_message() {
		return join_message;
	}
	public void setJoin_message(String join_message) {
		this.join_message = join_message;
	}
	public String getJoin_time() {
		return join_time;
	}
	public void setJoin_time(String join_time) {
		this.join_time = join_time;
	}
}

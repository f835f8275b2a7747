/*
 * Holds one chat group's record as ten string fields: ids for the group, its sociaty, game and
 * server, plus icon, name, group_check, creation time, member count and owner. Each getter returns
 * its field and each setter overwrites it without checks, so numeric values such as group_number
 * stay text and null passes through.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * 聊天群实体
 */
public class UserGroup implements INoProguard{
	/*
	群ID：group_id
	公会：group_sociaty
	游戏：group_sociaty_game
	图标：group_icon
	名称：group_name
	成员上限：group_check 
	成立时间：group_create_time 
	总人数：group_number 
	圈主：group_owner 
    服务器ID：group_server_id 

	*/
	private String group_id;
	private String group_sociaty;
	private String group_sociaty_game;
	private String group_icon;
	private String group_name;
	/**
	 * Per the field list above, this holds the member cap, but as a string. Comparing it with
	 * group_number needs both parsed, because text order puts "100" before "50" while 100 is
	 * greater than 50.
	 */
	private String group_check;
	private String group_create_time;
	private String group_number;
	private String group_owner;
	/**
	 * Kept apart from group_id; the two ids are set independently and nothing here relates them.
	 */
	private String group_server_id;
	
	public String getGroup_server_id() {
		return group_server_id;
	}
	public void setGroup_server_id(String group_server_id) {
		this.group_server_id = group_server_id;
	}
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public String getGroup_sociaty() {
		return group_sociaty;
	}
	public void setGroup_sociaty(String group_sociaty) {
		this.group_sociaty = group_sociaty;
	}
	public String getGroup_sociaty_game() {
		return group_sociaty_game;
	}
	public void setGroup_sociaty_game(String group_sociaty_game) {
		this.group_sociaty_game = group_sociaty_game;
	}
	public String getGroup_icon() {
		return group_icon;
	}
	public void setGroup_icon(String group_icon) {
		this.group_icon = group_icon;
	}
	public String getGroup_name() {
		return group_name;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public String getGroup_check() {
		return group_check;
	}
	public void setGroup_check(String group_check) {
		this.group_check = group_check;
	}
	public String getGroup_create_time() {
		return group_create_time;
	}
	public void setGroup_create_time(String group_create_time) {
		this.group_create_time = group_create_time;
	}
	public String getGroup_number() {
		return group_number;
	}
	public void setGroup_number(String group_number) {
		this.group_number = group_number;
	}
	public String getGroup_owner() {
		return group_owner;
	}
	public void setGroup_owner(String group_owner) {
		this.group_owner = group_owner;
	}

}

/*
 * Holds a group's details, read from JSON and stored as @Column fields, and converts them into the
 * messaging GroupModel. convertToGroupModel is the only logic: it parses two String ids into longs
 * and copies the icon and name. It should therefore be called only once group_id and
 * group_server_id hold numeric text.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.data.model.message.GroupModel;

import java.io.Serializable;

public class SociatyDetailModel extends Model implements Serializable{

	@JsonProperty("group_check")
	@Column
	String group_check;
	@JsonProperty("group_create_time")
	@Column
	String group_create_time;
	@JsonProperty("group_desc")
	@Column
	String group_desc;
	@JsonProperty("group_icon")
	@Column
	String group_icon;
	@JsonProperty("group_id")
	@Column
	String group_id;
	@JsonProperty("group_master")
	@Column
	String group_master;
	@JsonProperty("group_name")
	@Column
	String group_name;
	@JsonProperty("group_owner")
	@Column
	String group_owner;
	/**
	 * group_server_id is kept as text, but convertToGroupModel reads it as the GroupModel IM id,
	 * so it must hold a whole number that fits in a long.
	 */
	@JsonProperty("group_server_id")
	@Column
	String group_server_id;
	@JsonProperty("group_sociaty")
	@Column
	int group_sociaty;
	/**
	 * The payload key "id" fills mid, which is separate from group_id.
	 */
	@JsonProperty("id")
	@Column
	String mid;
	@JsonProperty("join_news_set")
	@Column
	String join_news_set;
	
	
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
	public String getGroup_desc() {
		return group_desc;
	}
	public void setGroup_desc(String group_desc) {
		this.group_desc = group_desc;
	}
	public String getGroup_icon() {
		return group_icon;
	}
	public void setGroup_icon(String group_icon) {
		this.group_icon = group_icon;
	}
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public String getGroup_master() {
		return group_master;
	}
	public void setGroup_master(String group_master) {
		this.group_master = group_master;
	}
	public String getGroup_name() {
		return group_name;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public String getGroup_owner() {
		return group_owner;
	}
	public void setGroup_owner(String group_owner) {
		this.group_owner = group_owner;
	}
	public String getGroup_server_id() {
		return group_server_id;
	}
	public void setGroup_server_id(String group_server_id) {
		this.group_server_id = group_server_id;
	}
	public int getGroup_sociaty() {
		return group_sociaty;
	}
	public void setGroup_sociaty(int group_sociaty) {
		this.group_sociaty = group_sociaty;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getJoin_news_set() {
		return join_news_set;
	}
	public void setJoin_news_set(String join_news_set) {
		this.join_news_set = join_news_set;
	}
	
	/**
	 * Builds a new GroupModel on each call. Fields other than the id, IM id, icon and name are not
	 * copied: description, owner, check, create time, join setting and group_sociaty are all left
	 * out.
	 */
	public GroupModel convertToGroupModel(){
		GroupModel groupModel = new GroupModel();
		// Long.parseLong throws NumberFormatException if group_id is null, empty or not a whole
		// number; for example, "105" becomes 105L but "g105" throws. group_server_id on the next
		// line follows the same rule.
		groupModel.setGroupId(Long.parseLong(getGroup_id()));
		groupModel.setGroupIMId(Long.parseLong(getGroup_server_id()));
		groupModel.setGroupIcon(getGroup_icon());
		groupModel.setGroupName(getGroup_name());
		// The master value is the constant 1 here; this method never reads the group_master field.
		groupModel.setGroupMaster(1);
		return groupModel;
	}
	
	
}

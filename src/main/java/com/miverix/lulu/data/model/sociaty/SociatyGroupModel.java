/*
 * Stores a group entry read from JSON and converts it into the messaging GroupModel through
 * convertToGroup. Most fields are JSON-bound columns, while group_owner has neither annotation.
 * The conversion parses three String fields as numbers, so they must hold numeric text before it
 * is called.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.data.model.message.GroupModel;

import java.io.Serializable;

public class SociatyGroupModel extends Model implements Serializable{

	@JsonProperty("group_check")
	@Column
	int group_check;
	@JsonProperty("group_icon")
	@Column
	String group_icon;
	@JsonProperty("group_id")
	@Column
	String group_id;
	/**
	 * group_im_id already arrives as a long, so convertToGroup copies it without parsing.
	 * SociatyDetailModel, by contrast, parses its server id from text.
	 */
	@JsonProperty("group_im_id")
	@Column
	long group_im_id;
	@JsonProperty("group_master")
	@Column
	String group_master;
	@JsonProperty("group_name")
	@Column
	String group_name;
	@JsonProperty("group_number")
	@Column
	String group_number;
	@JsonProperty("is_join")
	@Column
	int is_join;
	//群中创建者的ID
	int group_owner;
	public long getGroup_im_id() {
		return group_im_id;
	}
	public void setGroup_im_id(long group_im_id) {
		this.group_im_id = group_im_id;
	}
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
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
	public String getGroup_master() {
		return group_master;
	}
	public void setGroup_master(String group_master) {
		this.group_master = group_master;
	}
	public String getGroup_number() {
		return group_number;
	}
	public void setGroup_number(String group_number) {
		this.group_number = group_number;
	}
	public int getIs_join() {
		return is_join;
	}
	public void setIs_join(int is_join) {
		this.is_join = is_join;
	}
	public int getGroup_check() {
		return group_check;
	}
	public void setGroup_check(int group_check) {
		this.group_check = group_check;
	}
	public int getGroup_owner() {
		return group_owner;
	}
	public void setGroup_owner(int group_owner) {
		this.group_owner = group_owner;
	}

	/**
	 * Returns a new GroupModel on each call; group_check, is_join and group_owner are not carried
	 * over.
	 */
	public GroupModel convertToGroup() {

		GroupModel model = new GroupModel();
		// Each parse in this method throws NumberFormatException on null, empty or non-numeric
		// text. For example, group_number "25" becomes 25 and group_master "1" becomes 1, while a
		// group_number beyond int range, such as "3000000000", also throws.
		model.setGroupId(Long.parseLong(getGroup_id()));
		model.setGroupIMId(getGroup_im_id());
		model.setGroupName(getGroup_name());
		model.setGroupIcon(getGroup_icon());
		model.setGroupNumber(Integer.parseInt(getGroup_number()));
		// Unlike SociatyDetailModel, which sets master to 1, this method passes on the parsed
		// group_master value.
		model.setGroupMaster(Integer.parseInt(getGroup_master()));
		return model;
	}
	
	
}

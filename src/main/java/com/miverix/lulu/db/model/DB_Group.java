/*
 * Describes one sociaty group for the xUtils database layer, with @Table naming the sociaty_group
 * table and each @Column field bound to a column of that name. Identity and order follow different
 * fields: equals and hashCode look only at group_id, while compareTo sorts by itemType, a field
 * that, like itemTitle, has no @Column annotation and so no declared column name.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "sociaty_group")
public class DB_Group extends Bean implements Serializable,
		Comparable<DB_Group> {

	private static final long serialVersionUID = 1L;
	@Id
	private int id;
	@Column(column = "group_id")
	private int group_id;
	@Column(column = "group_sociaty")
	private int group_sociaty;
	@Column(column = "group_sociaty_game")
	private String group_sociaty_game;
	@Column(column = "group_icon")
	private String group_icon;
	@Column(column = "group_name")
	private String group_name;
	@Column(column = "group_check")
	private int group_check;
	@Column(column = "group_create_time")
	private long group_create_time;
	@Column(column = "group_number")
	private int group_number;
	@Column(column = "group_owner")
	private int group_owner;
	/**
	 * Stored as a long here, whereas DB_GetSociatyHeader keeps its group_server_id as a String.
	 */
	@Column(column = "group_server_id")
	private long group_server_id;
	@Column(column = "group_master")
	private int group_master;
	@Column(column = "group_desc")
	private String group_desc;
	@Column(column = "join_news_set")
	private String join_news_set;

	public int getGroup_id() {
		return group_id;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public int getGroup_sociaty() {
		return group_sociaty;
	}

	public void setGroup_sociaty(int group_sociaty) {
		this.group_sociaty = group_sociaty;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public int getGroup_check() {
		return group_check;
	}

	public void setGroup_check(int group_check) {
		this.group_check = group_check;
	}

	public long getGroup_create_time() {
		return group_create_time;
	}

	public void setGroup_create_time(long group_create_time) {
		this.group_create_time = group_create_time;
	}

	public int getGroup_number() {
		return group_number;
	}

	public void setGroup_number(int group_number) {
		this.group_number = group_number;
	}

	public int getGroup_owner() {
		return group_owner;
	}

	public void setGroup_owner(int group_owner) {
		this.group_owner = group_owner;
	}

	public long getGroup_server_id() {
		return group_server_id;
	}

	public void setGroup_server_id(long group_server_id) {
		this.group_server_id = group_server_id;
	}

	public int getGroup_master() {
		return group_master;
	}

	public void setGroup_master(int group_master) {
		this.group_master = group_master;
	}

	public String getGroup_desc() {
		return group_desc;
	}

	public void setGroup_desc(String group_desc) {
		this.group_desc = group_desc;
	}

	/**
	 * Sort key for compareTo; it has no effect on equals or hashCode.
	 */
	private int itemType;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	private int itemTitle;

	public int getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(int itemTitle) {
		this.itemTitle = itemTitle;
	}

	public void setJoin_news_set(String join_news_set) {
		this.join_news_set = join_news_set;
	}

	public String getJoin_news_set() {
		return join_news_set;
	}

	@Override
	public int compareTo(DB_Group another) {
		if (itemType == another.getItemType())
			return 0;
		else if (itemType > another.getItemType())
			return 1;
		else
			return -1;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DB_Group
				&& ((DB_Group) o).group_id == group_id;
	}

	@Override
	public int hashCode() {
		return group_id;
	}
}

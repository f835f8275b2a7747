/*
 * Holds one group record as plain fields with a getter and setter each. It is Serializable under a
 * fixed serialVersionUID of 1, so stored or passed copies stay readable while the field set
 * changes. It extends Bean, so it also carries whatever state Bean declares. No method checks or
 * converts values: numbers start at 0, strings at null, and each setter stores exactly what it is
 * given.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

public class Group extends Bean implements Serializable{

	private static final long serialVersionUID = 1L;

	private int group_id;
	
	private String group_icon;
	
	private String group_name;
	
	private int group_check;
	
	private int group_create_time;
	
	private int group_number;
	
	private int group_owner;
	
	private int group_sociaty;
	
	private int group_sociaty_game;
	
	/**
	 * A long, unlike the int group_id. MemberGroupBean holds the same-named value as a String, so
	 * moving it between the two needs a conversion.
	 */
	private long group_server_id;
	
	
	
	public int getGroup_sociaty() {
		return group_sociaty;
	}


	public void setGroup_sociaty(int group_sociaty) {
		this.group_sociaty = group_sociaty;
	}


	public int getGroup_sociaty_game() {
		return group_sociaty_game;
	}


	public void setGroup_sociaty_game(int group_sociaty_game) {
		this.group_sociaty_game = group_sociaty_game;
	}


	public int getGroup_id() {
		return group_id;
	}

	public void setGroup_id(int group_id) {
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

	public int getGroup_check() {
		return group_check;
	}

	public void setGroup_check(int group_check) {
		this.group_check = group_check;
	}

	public int getGroup_create_time() {
		return group_create_time;
	}

	public void setGroup_create_time(int group_create_time) {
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


	/**
	 * Static and returns the constant, so every instance reads the same value.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private int group_master;

	public int getGroup_master() {
		return group_master;
	}

	public void setGroup_master(int group_master) {
		this.group_master = group_master;
	}

	private String group_desc;

	public String getGroup_desc() {
		return group_desc;
	}

	public void setGroup_desc(String group_desc) {
		this.group_desc = group_desc;
	}
	
}

/*
 * Pairs one member with one game in a single Serializable object. It holds the member's nickname,
 * id, photo, sex and user id next to the game's id, name, game_log, size and download field.
 * Unlike the other models in this package it extends nothing and carries no JSON or column
 * annotations, so its values are set through its setters.
 */
package com.miverix.lulu.data.model.discover;

import java.io.Serializable;

public class PlayModel implements Serializable {
	/**
	 * Field names follow NowModel and PlayGameModel. game_id is an int here while PlayGameModel
	 * holds a long, so copying that id in needs a narrowing cast.
	 */
	String member_nick_name;
	long member_id;
	int game_id;
	String member_photo;
	/**
	 * userId and member_id are separate values, as in NowModel, where userId comes from the JSON
	 * key "id". Keep the two apart when filling this object.
	 */
	long userId;
	int  member_sex;
	String game_cname;
	String game_log;
	String game_size;
	String game_adown;
	
	public String getMember_nick_name() {
		return member_nick_name;
	}
	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}
	public long getMember_id() {
		return member_id;
	}
	public void setMember_id(long member_id) {
		this.member_id = member_id;
	}
	public int getGame_id() {
		return game_id;
	}
	public void setGame_id(int game_id) {
		this.game_id = game_id;
	}
	public String getMember_photo() {
		return member_photo;
	}
	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public int getMember_sex() {
		return member_sex;
	}
	public void setMember_sex(int member_sex) {
		this.member_sex = member_sex;
	}
	public String getGame_cname() {
		return game_cname;
	}
	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}
	public String getGame_log() {
		return game_log;
	}
	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}
	public String getGame_size() {
		return game_size;
	}
	public void setGame_size(String game_size) {
		this.game_size = game_size;
	}
	public String getGame_adown() {
		return game_adown;
	}
	public void setGame_adown(String game_adown) {
		this.game_adown = game_adown;
	}  
	
	
}

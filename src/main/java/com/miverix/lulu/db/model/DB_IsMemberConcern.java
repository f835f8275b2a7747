/*
 * Holds three String fields, id, member_id and member_game, each read and written through a plain
 * getter and setter with no checks.
 */
package com.miverix.lulu.db.model;

public class DB_IsMemberConcern extends Bean {
	private String id;
	private String member_id;
	private String member_game;

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getMember_game() {
		return member_game;
	}

	public void setMember_game(String member_game) {
		this.member_game = member_game;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}

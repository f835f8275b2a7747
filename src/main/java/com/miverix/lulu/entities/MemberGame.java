/*
 * Pairs a member id with one game name, both plain strings with a getter and setter each. A member
 * who follows several games needs one object per game.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * A game that a member follows.
 */
public class MemberGame implements INoProguard {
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
}

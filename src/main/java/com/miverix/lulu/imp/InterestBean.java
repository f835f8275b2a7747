/*
 * Holds six string fields about a game and an interest entry, each with a plain getter and setter.
 */
package com.miverix.lulu.imp;

public class InterestBean {

	/**
	 * game_id
	 */
	private String game_id;

	/**
	 * game_log
	 */
	private String game_log;

	/**
	 * game_cname
	 */
	private String game_cname;

	/**
	 * interest_add_time
	 */
	private String interest_add_time;

	/**
	 * interest_content
	 */
	private String interest_content;

	/**
	 * interest_title
	 */
	private String interest_title;

	/**
	 * Accessor names keep the fields' underscore spelling, for example getGame_id and
	 * setInterest_add_time.
	 */
	public String getGame_id() {
		return game_id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

	public String getGame_cname() {
		return game_cname;
	}

	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	/**
	 * The add time is kept as a String, and nothing here parses or checks its format.
	 */
	public String getInterest_add_time() {
		return interest_add_time;
	}

	public void setInterest_add_time(String interest_add_time) {
		this.interest_add_time = interest_add_time;
	}

	public String getInterest_content() {
		return interest_content;
	}

	public void setInterest_content(String interest_content) {
		this.interest_content = interest_content;
	}

	/**
	 * Like every field here, the title starts null until set.
	 */
	public String getInterest_title() {
		return interest_title;
	}

	public void setInterest_title(String interest_title) {
		this.interest_title = interest_title;
	}
}

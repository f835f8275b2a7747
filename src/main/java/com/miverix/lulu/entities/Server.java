/*
 * Holds one server opening of a game. It extends Game, so the game's own fields come with every
 * object. The server fields are all strings, and nothing here parses or checks them. showHeader is
 * a boolean flag kept alongside the data.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * A game server opening, with its game's fields.
 */
public class Server extends Game implements INoProguard {
	private String server_id;
	private String server_name;
	/**
	 * The time and the date of the opening are kept as two separate strings, neither parsed.
	 */
	private String server_time;
	private String server_date;
	private String server_tip;
	private String server_header;
	/**
	 * game_name is declared here, apart from whatever fields Game supplies.
	 */
	private String game_name;
	/**
	 * showHeader starts as false for every new object until setShowHeader(true) is called.
	 */
	private boolean showHeader;

	public String getServer_id() {
		return server_id;
	}

	public void setServer_id(String server_id) {
		this.server_id = server_id;
	}

	public String getServer_name() {
		return server_name;
	}

	public void setServer_name(String server_name) {
		this.server_name = server_name;
	}

	public String getServer_time() {
		return server_time;
	}

	public void setServer_time(String server_time) {
		this.server_time = server_time;
	}

	public String getServer_date() {
		return server_date;
	}

	public void setServer_date(String server_date) {
		this.server_date = server_date;
	}

	public String getServer_tip() {
		return server_tip;
	}

	public void setServer_tip(String server_tip) {
		this.server_tip = server_tip;
	}

	public String getServer_header() {
		return server_header;
	}

	public void setServer_header(String server_header) {
		this.server_header = server_header;
	}

	public String getGame_name() {
		return game_name;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public boolean isShowHeader() {
		return showHeader;
	}

	public void setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
	}
}

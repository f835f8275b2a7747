/*
 * Pairs a game, named by game_id, game_cname and game_log, with an int total in sumcount. It adds
 * only getters and setters on top of Bean.
 */
package com.miverix.lulu.bean;

/**
 * 游戏玩家实体
 */
public class SociatyGameCountBean extends Bean {

	private String game_log;

	private String game_cname;

	private int sumcount;

	/**
	 * A String, so compare ids with equals rather than ==.
	 */
	private String game_id;

	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

	public int getSumcount() {
		return sumcount;
	}

	public void setSumcount(int sumcount) {
		this.sumcount = sumcount;
	}

	public String getGame_cname() {
		return game_cname;
	}

	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	public String getGame_id() {
		return game_id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

}

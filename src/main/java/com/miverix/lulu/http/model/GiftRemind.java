/*
 * Holds six int ids for a gift reminder, each 0 until set, with plain accessors and no checks.
 */
package com.miverix.lulu.http.model;

/**
 * 礼包提醒
 */
public class GiftRemind extends BaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Since all six are ints, an unset id reads 0, which callers cannot tell apart from a real id
	 * of 0; the bak_ values are stored apart from server_id and gift_id.
	 */
	private int server_id, member_id, bak_server_id, bak_gift_id, game_id,
			gift_id;

	public int getBak_gift_id() {
		return bak_gift_id;
	}

	public void setBak_gift_id(int bak_gift_id) {
		this.bak_gift_id = bak_gift_id;
	}

	public int getBak_server_id() {
		return bak_server_id;
	}

	public void setBak_server_id(int bak_server_id) {
		this.bak_server_id = bak_server_id;
	}

	public int getMember_id() {
		return member_id;
	}

	public void setMember_id(int member_id) {
		this.member_id = member_id;
	}

	public int getGift_id() {
		return gift_id;
	}

	public void setGift_id(int gift_id) {
		this.gift_id = gift_id;
	}

	public int getServer_id() {
		return server_id;
	}

	public void setServer_id(int server_id) {
		this.server_id = server_id;
	}

	public int getGame_id() {
		return game_id;
	}

	public void setGame_id(int game_id) {
		this.game_id = game_id;
	}

}

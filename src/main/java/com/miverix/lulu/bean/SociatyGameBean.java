/*
 * Extends GameBean with three guild-view values: a gift count, a game type code and that type's
 * text description. The code and its description are set separately, and nothing keeps them
 * matched.
 */
package com.miverix.lulu.bean;

public class SociatyGameBean extends GameBean {

	/**
	 * 礼包数量
	 */
	private int gift_count;

	/**
	 * 游戏类型描述
	 */
	private String game_type_desc;

	public int getGift_count() {
		return gift_count;
	}

	public void setGift_count(int gift_count) {
		this.gift_count = gift_count;
	}

	public String getGame_type_desc() {
		return game_type_desc;
	}

	public void setGame_type_desc(String game_type_desc) {
		this.game_type_desc = game_type_desc;
	}

	/**
	 * 游戏类型
	 */
	private int game_type;

	public int getGame_type() {
		return game_type;
	}

	public void setGame_type(int game_type) {
		this.game_type = game_type;
	}

}

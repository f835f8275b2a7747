/*
 * Bundles one JSON response about a game. It holds three lists (news items, gift details and game
 * details) and three counts, all filled by Jackson by key. None of its fields carries @Column, so
 * nothing here is declared as a stored column.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;

import java.io.Serializable;
import java.util.List;

public class GameGiftDetail extends Model implements Serializable {
	/**
	 * The key is spelled "GameConsultion" and the list holds News, not GameNewsModel. The key must
	 * match the response exactly, or the list stays null.
	 */
	@JsonProperty("GameConsultion")
	private List<News> gameNewsModelList;
	@JsonProperty("gift_detail")
	private List<GiftDetailModel> gift_detail;

	@JsonProperty("game_detail")
	private List<GameModel> game_detail;

	/**
	 * The three counts are ints, so a key missing from the JSON leaves 0, which cannot be told
	 * apart from a real zero.
	 */
	@JsonProperty("gift_get_num")
	private int gift_get_num;
	@JsonProperty("game_sociaty_count")
	private int game_sociaty_count;
	@JsonProperty("game_member_count")
	private int game_member_count;

	public List<News> getGameNewsModelList() {
		return gameNewsModelList;
	}

	public void setGameNewsModelList(List<News> gameNewsModelList) {
		this.gameNewsModelList = gameNewsModelList;
	}

	public List<GiftDetailModel> getGift_detail() {
		return gift_detail;
	}

	public void setGift_detail(List<GiftDetailModel> gift_detail) {
		this.gift_detail = gift_detail;
	}

	public List<GameModel> getGame_detail() {
		return game_detail;
	}

	public void setGame_detail(List<GameModel> game_detail) {
		this.game_detail = game_detail;
	}

	public int getGift_get_num() {
		return gift_get_num;
	}

	public void setGift_get_num(int gift_get_num) {
		this.gift_get_num = gift_get_num;
	}

	public int getGame_sociaty_count() {
		return game_sociaty_count;
	}

	public void setGame_sociaty_count(int game_sociaty_count) {
		this.game_sociaty_count = game_sociaty_count;
	}

	public int getGame_member_count() {
		return game_member_count;
	}

	public void setGame_member_count(int game_member_count) {
		this.game_member_count = game_member_count;
	}

}

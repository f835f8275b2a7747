/*
 * Holds two lists from one JSON response: game details under "game_detail" and gift details under
 * "gift_detail". Neither list carries @Column, and the class has no logic of its own.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;

import java.io.Serializable;
import java.util.List;

public class SociatyGiftModel extends Model implements Serializable {

	@JsonProperty("game_detail")
	List<GameDetailModel> gameDetailList;
	/**
	 * Either list stays null when its key is missing from the payload, so callers must check
	 * before iterating.
	 */
	@JsonProperty("gift_detail")
	List<GiftDetailModel> giftDetailList;

	public List<GameDetailModel> getGameDetailList() {
		return gameDetailList;
	}

	public void setGameDetailList(List<GameDetailModel> gameDetailList) {
		this.gameDetailList = gameDetailList;
	}

	public List<GiftDetailModel> getGiftDetailList() {
		return giftDetailList;
	}

	public void setGiftDetailList(List<GiftDetailModel> giftDetailList) {
		this.giftDetailList = giftDetailList;
	}

}

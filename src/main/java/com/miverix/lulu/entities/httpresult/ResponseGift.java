/*
 * Adds a list of Gift entries to the ResponseBase answer fields; the list stays null until
 * setGiftList runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Gift;

import java.util.List;

public class ResponseGift extends ResponseBase {
	private List<Gift> giftList;

	public List<Gift> getGiftList() {
		return giftList;
	}

	public void setGiftList(List<Gift> giftList) {
		this.giftList = giftList;
	}
}

/*
 * Extends ResponseGame rather than ResponseBase, and groups Gift entries as an ArrayList of inner
 * lists.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Gift;

import java.util.ArrayList;
import java.util.List;

public class ResponseGuildGift extends ResponseGame{
	private ArrayList<List<Gift>> gistList;

	/**
	 * The accessors say giftList, but they read and write the gistList field.
	 */
	public ArrayList<List<Gift>> getGiftList() {
		return gistList;
	}

	public void setGiftList(ArrayList<List<Gift>> gifts) {
		this.gistList = gifts;
	}
}

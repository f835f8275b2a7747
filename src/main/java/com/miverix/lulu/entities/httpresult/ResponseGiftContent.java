/*
 * Holds a GiftContent reply on top of ResponseBase, with one field for a list of gift contents and
 * one for a single gift content.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.GiftContent;

import java.util.List;

public class ResponseGiftContent extends ResponseBase {
	/**
	 * Either field may be unset, so callers must null-check before use.
	 */
	private List<GiftContent> giftContentList;
	private GiftContent giftContent;

	public GiftContent getGiftContent() {
		return giftContent;
	}

	public void setGiftContent(GiftContent giftContent) {
		this.giftContent = giftContent;
	}

	public List<GiftContent> getGiftContentList() {
		return giftContentList;
	}

	public void setGiftContentList(List<GiftContent> giftContentList) {
		this.giftContentList = giftContentList;
	}
}

/*
 * Holds a GuildApplyGift reply on top of ResponseBase, with a list and a single entry.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.GuildApplyGift;

import java.util.List;

public class ResponseGuildApplyGift extends ResponseBase {

	/**
	 * Read through getList and setList, with no type-specific accessor name.
	 */
	private List<GuildApplyGift> list;
	private GuildApplyGift guildAppliGift;

	public GuildApplyGift getGuildAppliGift() {
		return guildAppliGift;
	}

	public void setGuildAppliGift(GuildApplyGift guildAppliGift) {
		this.guildAppliGift = guildAppliGift;
	}

	public List<GuildApplyGift> getList() {
		return list;
	}

	public void setList(List<GuildApplyGift> list) {
		this.list = list;
	}
}

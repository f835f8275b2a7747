/*
 * Holds a Guild reply on top of ResponseBase, with a guild list and a single guild.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Guild;

import java.util.List;

public class ResponseGuild extends ResponseBase {
	private List<Guild> guildList;
	private Guild guild;

	public Guild getGuild() {
		return guild;
	}

	public void setGuild(Guild guild) {
		this.guild = guild;
	}

	public List<Guild> getGuildList() {
		return guildList;
	}

	/**
	 * The parameter name differs, but the value is stored in guildList.
	 */
	public void setGuildList(List<Guild> myGuild) {
		this.guildList = myGuild;
	}

}

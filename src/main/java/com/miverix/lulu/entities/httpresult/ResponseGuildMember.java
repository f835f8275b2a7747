/*
 * Holds a single GuildMember on top of the ResponseBase fields, with no list variant.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.GuildMember;

public class ResponseGuildMember extends ResponseBase {
	private GuildMember guildMember;

	public GuildMember getGuildMember() {
		return guildMember;
	}

	public void setGuildMember(GuildMember guildMember) {
		this.guildMember = guildMember;
	}


}

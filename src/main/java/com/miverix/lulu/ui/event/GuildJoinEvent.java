/*
 * Holds one int type id, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class GuildJoinEvent {
	
	public int typeId;
	
	public GuildJoinEvent(int typeId){
		
		this.typeId = typeId;
		
	}

}

/*
 * Holds one int position, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class GuildMask {
	
	public int position;
	
	public GuildMask(int position){
		this.position = position;
	}
	
}

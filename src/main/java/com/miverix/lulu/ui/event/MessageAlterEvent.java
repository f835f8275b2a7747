/*
 * Holds an int position and an int type, both set by the constructor.
 */
package com.miverix.lulu.ui.event;

public class MessageAlterEvent {
	
	public int position = 0;
	
	public int type = 0;
	
	public MessageAlterEvent(int position,int type){
		this.position = position;
		this.type = type;
	}

}

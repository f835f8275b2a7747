/*
 * Holds an int type and a message string, both set at construction.
 */
package com.miverix.lulu.ui.event;

public class NewMsgEvent {

	public int type;
	
	public String msg;
	
	public NewMsgEvent(int type, String msg){
		this.type = type;
		this.msg = msg;
	}

}

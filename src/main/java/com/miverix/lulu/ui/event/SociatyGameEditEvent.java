/*
 * Holds an int what and an optional Message, which stays null with the one-argument constructor.
 */
package com.miverix.lulu.ui.event;

import android.os.Message;

public class SociatyGameEditEvent {

	public int what;
	public Message msg;
	
	public SociatyGameEditEvent(int what){
		this.what = what;
	}
	
	public SociatyGameEditEvent(int what,Message msg){
		this(what);
		this.msg = msg;
	}
	
}

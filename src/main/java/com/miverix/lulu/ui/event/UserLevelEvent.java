/*
 * Wraps one public, mutable int type set by the constructor.
 */
package com.miverix.lulu.ui.event;

public class UserLevelEvent {
	
	public int type;
	
	public UserLevelEvent(int type){
		this.type = type;
	}
}

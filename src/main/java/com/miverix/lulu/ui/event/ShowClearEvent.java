/*
 * Holds one boolean show flag, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class ShowClearEvent {

	public boolean isShow;
	
	public ShowClearEvent(boolean isShow){
		this.isShow = isShow;
	}
	
}

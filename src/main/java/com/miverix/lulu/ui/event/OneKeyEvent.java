/*
 * Holds one int type, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class OneKeyEvent {
	
	public int type;
	
	public OneKeyEvent(int type){
		this.type = type;
	}

}

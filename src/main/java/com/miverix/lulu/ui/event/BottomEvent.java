/*
 * Holds one int status, set by the constructor and publicly readable.
 */
package com.miverix.lulu.ui.event;

public class BottomEvent {

	public int status;
	
	public BottomEvent(int status){
		
		this.status = status;
		
	}
}

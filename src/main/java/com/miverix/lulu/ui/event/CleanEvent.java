/*
 * Holds one int event code, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class CleanEvent {
	
	public int event;
	
	public CleanEvent(int event){
		
		this.event = event;
		
	}

}

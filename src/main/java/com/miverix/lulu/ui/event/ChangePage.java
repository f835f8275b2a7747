/*
 * Holds one int position, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class ChangePage{
	
	public int position;
	
	public ChangePage(int position){
		
		this.position = position;
	}
	
}

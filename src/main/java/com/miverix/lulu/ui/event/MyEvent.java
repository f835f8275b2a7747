/*
 * Holds one int page index, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class MyEvent{
	
	public int pageIndex;
	
	public MyEvent(int pageIndex){
		this.pageIndex = pageIndex;
	}

	
}

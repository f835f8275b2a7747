/*
 * Holds one int page index, set by the constructor in a public field.
 */
package com.miverix.lulu.ui.event;

public class GiftPageEvent {
	
	public int pageIndex;
	
	public GiftPageEvent(int pageIndex){
		this.pageIndex = pageIndex;
	}
}

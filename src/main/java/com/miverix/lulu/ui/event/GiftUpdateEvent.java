/*
 * Holds one int page index, set by the constructor in a public field.
 */
package com.miverix.lulu.ui.event;

public class GiftUpdateEvent {
	
	public int pageIndex;
	
	public GiftUpdateEvent(int pageIndex){
		this.pageIndex = pageIndex;
	}
}

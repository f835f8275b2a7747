/*
 * Holds one pager index, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class MessagePagerEvent {
	
	public int pagerIndex;
	
	public MessagePagerEvent(int index){
		
		this.pagerIndex = index;
		
	}
	
}

/*
 * Holds a submit flag and a text string, both set by the constructor.
 */
package com.miverix.lulu.ui.event;

public class SearchContentEvent {
	
	public SearchContentEvent(boolean isSuibmit,String text){
		this.isSubmit = isSuibmit;
		this.text = text;
	}
	
	/**
	 * true 为确定
	 * false 为取消
	 */
	public boolean isSubmit;
	
	public String text;
	
}

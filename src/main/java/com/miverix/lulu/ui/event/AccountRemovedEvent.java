/*
 * Holds one int error code, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class AccountRemovedEvent {
	
	public AccountRemovedEvent(int errorCode){
		this.errorCode = errorCode;
	}

	public int errorCode;

}

/*
 * Holds an int error code and an error message, both set by the constructor.
 */
package com.miverix.lulu.ui.event;

public class NetworkErrorEvent {
	
	public NetworkErrorEvent(int errorCode,String errorMessage){
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
	
	public int errorCode;
	
	public String errorMessage;
	
}

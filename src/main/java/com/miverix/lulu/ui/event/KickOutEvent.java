package com.miverix.lulu.ui.event;

/**
 * The account was put offline (logged in elsewhere, or by an administrator): carries the message
 * the kick-out dialog shows.
 */
public class KickOutEvent {

	public String msg;

	public KickOutEvent(String msg) {
		this.msg = msg;
	}

}

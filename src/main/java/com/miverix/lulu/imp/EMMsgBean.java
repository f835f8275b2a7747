/*
 * Plain holder of one message's fields, exposed as public mutable fields with no accessors.
 */
package com.miverix.lulu.imp;

public class EMMsgBean {

	public long pushTime;
	public int id;
	public int unread;
	public String sender;
	public String receiver;
	public String msgId;
	public String content;

}

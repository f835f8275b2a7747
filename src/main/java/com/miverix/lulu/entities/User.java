/*
 * Holds one chat contact: the chat user name, the nick, the photo, an index letter, an unread
 * count and a status. UserDao stores and reads only the user name, nick, photo and status.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

import java.io.Serializable;

/**
 * A chat contact: the chat user name, the member's nick and photo, the index letter and the unread count.
 */
public class User implements INoProguard, Serializable {
	/**
	 * username is the key the uers table rows are matched on in UserDao.
	 */
	private String username;
	private String nick;
	/**
	 * header is neither written by UserDao.saveContactList nor read back by getUser.
	 */
	private String header;
	private String photo;
	/**
	 * unreadMsgCount is not kept in the table, so it is 0 after UserDao.getUser.
	 */
	private int unreadMsgCount;
	/**
	 * status is a String and goes into the status column unchanged.
	 */
	private String status;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}

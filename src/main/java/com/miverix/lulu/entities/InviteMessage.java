/*
 * Holds one friend request or group application. InviteMessgeDao.getMessagesList fills the row id,
 * sender name, group id and name, reason, time and status. Nick and photo are not set by that
 * method and stay null until their setters are called.
 */
package com.miverix.lulu.entities;

/**
 * A friend request or group application as stored in new_friends_msgs; the sender's nick and
 * photo are filled in from the server when shown.
 */
public class InviteMessage {

	/** Stored as its ordinal. */
	public enum InviteMesageStatus {
		/**
		 * InviteMessgeDao maps the stored int through values()[n], so BEINVITEED is 0 and REFUSED
		 * is 4. Adding or moving a constant changes the meaning of every stored row.
		 */
		BEINVITEED, BEAPPLYED, BEAGREED, AGREED, REFUSED
	}

	/**
	 * id is the table row id that InviteMessgeDao.updateMessage and deleteMessageById take.
	 */
	private int id;
	private String from;
	private String groupId;
	private String groupName;
	private String reason;
	/**
	 * time is 0 when the stored time column was null.
	 */
	private long time;
	/**
	 * status stays null until setStatus is called.
	 */
	private InviteMesageStatus status;
	private String nickName;
	private String photo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public InviteMesageStatus getStatus() {
		return status;
	}

	public void setStatus(InviteMesageStatus status) {
		this.status = status;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}

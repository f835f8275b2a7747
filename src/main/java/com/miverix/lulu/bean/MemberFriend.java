/*
 * Holds one friend entry as private fields with getters and setters and no other logic. The ints
 * gag and member_friend_id default to 0, and the strings to null, until set.
 */
package com.miverix.lulu.bean;

public class MemberFriend {

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	public int getMember_friend_id() {
		return member_friend_id;
	}

	public void setMember_friend_id(int member_friend_id) {
		this.member_friend_id = member_friend_id;
	}

	public int getGag() {
		return gag;
	}

	public void setGag(int gag) {
		this.gag = gag;
	}

	private String member_nick_name;
	
	private String member_photo;
	
	private int member_friend_id;
	
	private int gag;
	
}

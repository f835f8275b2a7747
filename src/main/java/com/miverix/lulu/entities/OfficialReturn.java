/*
 * Holds one reply to an official post: the reply id, the replying member, the content, the time
 * and the id of the answered post, plus the replier's display name and photo. All seven fields are
 * strings exposed through plain getters and setters with no checks.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

public class OfficialReturn implements INoProguard {
	/*	
		回复：offreturn_id
			回复成员：offreturn_member
			回复内容：offreturn_content 
			回复时间：offreturn_time
			问题id:offreturn_offid
	*/
	private String offreturn_id;
	private String offreturn_member;
	private String offreturn_content;
	private String offreturn_time;
	/**
	 * Id of the answered official post, held as text.
	 */
	private String offreturn_offid;
	/**
	 * Name and photo are stored separately from the member id in offreturn_member; nothing in this
	 * class keeps the three consistent, so setting one leaves the others as they were.
	 */
	private String return_member_name;
	private String return_member_photo;
	public String getReturn_member_name() {
		return return_member_name;
	}
	public void setReturn_member_name(String return_member_name) {
		this.return_member_name = return_member_name;
	}
	public String getReturn_member_photo() {
		return return_member_photo;
	}
	public void setReturn_member_photo(String return_member_photo) {
		this.return_member_photo = return_member_photo;
	}
	public String getOffreturn_id() {
		return offreturn_id;
	}
	public void setOffreturn_id(String offreturn_id) {
		this.offreturn_id = offreturn_id;
	}
	public String getOffreturn_member() {
		return offreturn_member;
	}
	public void setOffreturn_member(String offreturn_member) {
		this.offreturn_member = offreturn_member;
	}
	public String getOffreturn_content() {
		return offreturn_content;
	}
	public void setOffreturn_content(String offreturn_content) {
		this.offreturn_content = offreturn_content;
	}
	public String getOffreturn_time() {
		return offreturn_time;
	}
	public void setOffreturn_time(String offreturn_time) {
		this.offreturn_time = offreturn_time;
	}
	public String getOffreturn_offid() {
		return offreturn_offid;
	}
	public void setOffreturn_offid(String offreturn_offid) {
		this.offreturn_offid = offreturn_offid;
	}
	
}

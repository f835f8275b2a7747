/*
 * Holds one reply in a post's comment thread. It carries the reply id, the replying member, the
 * content, the parent reply, the member being answered, the post id and the time, plus display
 * names and photos for both members. All eleven fields are strings accessed through plain getters
 * and setters, so threading exists only as ids the caller fills in.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

public class PostReturn implements INoProguard {
	
	/*
	    回复：return_id
			成员：return_member_id
			回复内容：return_content
			父回复：return_parent
			被回复成员：return_returned_member
			回复的帖子：return_post_id
			时间：return_time 
	*/
	
	private String return_id;
	private String return_member_id;
	private String return_content;
	/**
	 * Id of the reply this one answers, as text. The class does not check that the parent belongs
	 * to the same return_post_id, so nesting is only as consistent as the data supplied.
	 */
	private String return_parent;
	/**
	 * Id of the member being answered. It sits beside returned_member_name and
	 * returned_member_photo, but each of the three is set on its own and nothing keeps them in
	 * step.
	 */
	private String return_returned_member;
	private String return_post_id;
	private String return_time;
	/**
	 * Fields with the return_ prefix describe the replier and those with the returned_ prefix
	 * describe the member replied to. Swapping the prefixes when filling an object attaches one
	 * person's name or photo to the other.
	 */
	private String return_member_name;
	private String returned_member_name;
	private String return_member_photo;
	private String returned_member_photo;
	
	

	public String getReturn_member_photo() {
		return return_member_photo;
	}
	public void setReturn_member_photo(String return_member_photo) {
		this.return_member_photo = return_member_photo;
	}
	public String getReturned_member_photo() {
		return returned_member_photo;
	}
	public void setReturned_member_photo(String returned_member_photo) {
		this.returned_member_photo = returned_member_photo;
	}
	public String getReturn_member_name() {
		return return_member_name;
	}
	public void setReturn_member_name(String return_member_name) {
		this.return_member_name = return_member_name;
	}
	public String getReturned_member_name() {
		return returned_member_name;
	}
	public void setReturned_member_name(String returned_member_name) {
		this.returned_member_name = returned_member_name;
	}
	public String getReturn_post_id() {
		return return_post_id;
	}
	public void setReturn_post_id(String return_post_id) {
		this.return_post_id = return_post_id;
	}
	public String getReturn_member_id() {
		return return_member_id;
	}
	public void setReturn_member_id(String return_member_id) {
		this.return_member_id = return_member_id;
	}
	public String getReturn_content() {
		return return_content;
	}
	public void setReturn_content(String return_content) {
		this.return_content = return_content;
	}
	public String getReturn_parent() {
		return return_parent;
	}
	public void setReturn_parent(String return_parent) {
		this.return_parent = return_parent;
	}
	public String getReturn_returned_member() {
		return return_returned_member;
	}
	public void setReturn_returned_member(String return_returned_member) {
		this.return_returned_member = return_returned_member;
	}
	public String getReturn_id() {
		return return_id;
	}
	public void setReturn_id(String return_id) {
		this.return_id = return_id;
	}
	public String getReturn_time() {
		return return_time;
	}
	public void setReturn_time(String return_time) {
		this.return_time = return_time;
	}
	
	
}

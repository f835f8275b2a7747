/*
 * Carries invite data read from JSON: a sociaty invite code and content, the sociaty name, a url,
 * and a separate default content and invite code. No field has @Column, and every accessor returns
 * or stores its field unchanged.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;

import java.io.Serializable;

public class SociatyInviteModel extends Model implements Serializable{
	
	/**
	 * sociaty_inviteCode and inviteCode are distinct keys and fields, so setting one does not
	 * touch the other. The same holds for sociaty_inviteContent and defaultinviteContent.
	 */
	@JsonProperty("sociaty_inviteCode")
	String sociaty_inviteCode;
	@JsonProperty("sociaty_inviteContent")
	String sociaty_inviteContent;
	@JsonProperty("sociaty_name")
	String sociaty_name;
	/**
	 * url is stored as given; nothing here checks its form or whether it is empty.
	 */
	@JsonProperty("url")
	String url;
	@JsonProperty("defaultinviteContent")
	String defaultinviteContent;
	@JsonProperty("inviteCode")
	String inviteCode;
	
	public String getSociaty_inviteCode() {
		return sociaty_inviteCode;
	}
	public void setSociaty_inviteCode(String sociaty_inviteCode) {
		this.sociaty_inviteCode = sociaty_inviteCode;
	}
	public String getSociaty_inviteContent() {
		return sociaty_inviteContent;
	}
	public void setSociaty_inviteContent(String sociaty_inviteContent) {
		this.sociaty_inviteContent = sociaty_inviteContent;
	}
	public String getSociaty_name() {
		return sociaty_name;
	}
	public void setSociaty_name(String sociaty_name) {
		this.sociaty_name = sociaty_name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getDefaultinviteContent() {
		return defaultinviteContent;
	}
	public void setDefaultinviteContent(String defaultinviteContent) {
		this.defaultinviteContent = defaultinviteContent;
	}
	public String getInviteCode() {
		return inviteCode;
	}
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	
	
}

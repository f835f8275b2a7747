/*
 * Holds one official post as five plain strings: id, title, content, publish time and image.
 * Getters and setters only read and overwrite fields, with no parsing or validation, so the time
 * and image stay in whatever textual form they were given.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

public class Official implements INoProguard {
	/**
	 * 问题id:official_id
标题:official_title
内容:official_content 
图片：official_image
发表时间：official_time
	 */
	private String official_id;
	private String official_title;
	private String official_content;
	private String official_time;
	/**
	 * A single string, so each object carries one image value as supplied.
	 */
	private String official_image;
	public String getOfficial_id() {
		return official_id;
	}
	public void setOfficial_id(String official_id) {
		this.official_id = official_id;
	}
	public String getOfficial_title() {
		return official_title;
	}
	public void setOfficial_title(String official_title) {
		this.official_title = official_title;
	}
	public String getOfficial_content() {
		return official_content;
	}
	public void setOfficial_content(String official_content) {
		this.official_content = official_content;
	}
	public String getOfficial_time() {
		return official_time;
	}
	public void setOfficial_time(String official_time) {
		this.official_time = official_time;
	}
	public String getOfficial_image() {
		return official_image;
	}
	public void setOfficial_image(String official_image) {
		this.official_image = official_image;
	}
	
}

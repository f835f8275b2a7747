/*
 * Holds one interest item as five String fields with getters and setters and no logic. It
 * implements INoProguard, an interface from another package.
 */
package com.miverix.lulu.imp;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * One item of an interest push: its title, text, image, address and time.
 */
public class InterestDetailBean implements INoProguard {
	private String title;
	private String content;
	private String image;
	private String url;
	/**
	 * A String, and nothing here parses it into a time.
	 */
	private String add_time;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}

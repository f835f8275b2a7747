/*
 * Pairs a version code with one line of its update notes. Several objects with the same
 * version_code together make up that version's notes.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * One line of a version's update notes.
 */
public class Uprecord implements INoProguard {
	private String version_code;
	private String uprecord_content;

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public String getUprecord_content() {
		return uprecord_content;
	}

	public void setUprecord_content(String uprecord_content) {
		this.uprecord_content = uprecord_content;
	}
}

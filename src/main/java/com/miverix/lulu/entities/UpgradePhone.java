/*
 * Holds the newest version of the app as the server offers it: its code, its name, the download
 * link and a force flag, all as strings with getters and setters.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * The newest version of the app as the server offers it.
 */
public class UpgradePhone implements INoProguard {
	/**
	 * version_code is a String, so comparing it with an int version code needs parsing first.
	 */
	private String version_code;
	private String version_name;
	private String version_url;
	/**
	 * version_force is a string flag, and no value of it is read or checked here.
	 */
	private String version_force;

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public String getVersion_url() {
		return version_url;
	}

	public void setVersion_url(String version_url) {
		this.version_url = version_url;
	}

	public String getVersion_force() {
		return version_force;
	}

	public void setVersion_force(String version_force) {
		this.version_force = version_force;
	}
}

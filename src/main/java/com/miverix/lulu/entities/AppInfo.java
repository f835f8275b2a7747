package com.miverix.lulu.entities;

import android.graphics.drawable.Drawable;

/**
 * An app installed on the device: its label, package, icon, and whether it is a user app and
 * installed on the external storage.
 */
public class AppInfo {
	private String name;
	private String packName;
	private Drawable icon;
	private boolean user;
	private boolean rom;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackName() {
		return packName;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public boolean isUser() {
		return user;
	}

	public void setUser(boolean user) {
		this.user = user;
	}

	public boolean isRom() {
		return rom;
	}

	public void setRom(boolean rom) {
		this.rom = rom;
	}
}

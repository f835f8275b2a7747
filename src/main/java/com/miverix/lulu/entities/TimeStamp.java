package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * A point in time, in milliseconds.
 */
public class TimeStamp implements INoProguard {
	private long time;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}

/*
 * Holds one int status, set through its setter by the constructor and changeable afterwards.
 */
package com.miverix.lulu.ui.event;

/**
 * 刮刮乐 是否可移动
 */
public class GuaEvent {

	private int ggl_Status;

	public GuaEvent(int glStatus) {
		setGgl_Status(glStatus);
	}

	public int getGgl_Status() {
		return ggl_Status;
	}

	public void setGgl_Status(int ggl_Status) {
		this.ggl_Status = ggl_Status;
	}
}

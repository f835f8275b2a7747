/*
 * Holds one int status, set through setZp_Status by the constructor and changeable later through
 * it.
 */
package com.miverix.lulu.ui.event;

/**
 * 转盘可点击 不可点击事件
 */
public class LotteryStatusEvent{

    private int zp_Status;

	public LotteryStatusEvent(int status) {
		setZp_Status(status);
	}


	public int getZp_Status() {
		return zp_Status;
	}


	public void setZp_Status(int zp_Status) {
		this.zp_Status = zp_Status;
	}
}

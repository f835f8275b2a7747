/*
 * Holds a read-only action type fixed at construction; SAVE (0x123) is its one named value.
 */
package com.miverix.lulu.ui.event;

public class SociatyNoticeEvent {

	public final static int SAVE = 0x123;

	private int mActionType;

	public SociatyNoticeEvent(int mActionType) {
		this.mActionType = mActionType;
	}

	public int getActionType() {
		return mActionType;
	}

}

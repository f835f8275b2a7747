package com.miverix.lulu.widget.slidelistview;

/**
 * The sides to which a row of a SlideBaseAdapter slides open.
 */
public class SlideListView {

	public enum SlideMode {
		LEFT, RIGHT
	}
}

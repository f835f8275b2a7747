/*
 * Receives an item position when it opens or closes, and whether a click caused it.
 */
package com.miverix.lulu.widget.slidelistview;

public interface SlideItemListener {
	public void onOpend(int position, boolean openByClick);
	public void onClosed(int position, boolean closeByClick);
}

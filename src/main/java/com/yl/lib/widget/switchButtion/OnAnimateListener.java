/*
 * Callback contract for a toggle animation, polled per frame with offsets.
 */
package com.yl.lib.widget.switchButtion;

public interface OnAnimateListener{
	boolean continueAnimating();
	void onAnimationStart();
	void onAnimateComplete();
	void onFrameUpdate(int toggleOffset);
}

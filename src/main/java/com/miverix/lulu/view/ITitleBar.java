/*
 * Defines how a screen drives its title bar: the centre title with an optional click, the
 * visibility of the bar and of its back button, and a right-side text, image or confirm action,
 * each with a click listener.
 */
package com.miverix.lulu.view;

import android.view.View;

public interface ITitleBar{
	public void setTitle(String text);
	public void setTitle(String text,View.OnClickListener onClickListener);
	public void setVisible(boolean visible);
	public void setVisibleBack(boolean visible);
	public void setRightTitle(String rightText,View.OnClickListener onClickListener);
    public void setRightImage(int resId, View.OnClickListener onClickListener);
	public void setRightDiscussOk(View.OnClickListener onClickListener);
}

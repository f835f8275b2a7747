/*
 * LinearLayout whose RelativeLayout children act as tabs. After inflation each one gets this view
 * as its click listener, and the first child starts selected if it is a RelativeLayout. Clicks and
 * selection-change notices are posted to a Handler, so they run after the current event.
 */
package com.belvaro.lulu.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class TabLayout extends LinearLayout implements View.OnClickListener {
	protected OnSelectedIndexChangedListener listener;
	protected Handler handler = new Handler();
	/**
	 * -1 means nothing is selected; it stays -1 if child 0 is not a RelativeLayout.
	 */
	protected int selectedIndex = -1;

	public TabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSelectedIndexChangedListener(OnSelectedIndexChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onFinishInflate() {
		int childs = getChildCount();
		for (int i = 0; i < childs; i++) {
			View child = getChildAt(i);
			if (child instanceof RelativeLayout) {
				child.setOnClickListener(this);
				if (i == 0) {
					child.setSelected(true);
					selectedIndex = 0;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// ClickDispatchTask gets the clicked view and runs later on the handler's thread.
		handler.post(new ClickDispatchTask(this, v));
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int idx) {
		// Out-of-range or unchanged indices are ignored and post no notice; any child index
		// passes, not only RelativeLayouts.
		if (idx >= 0 && idx < getChildCount() && selectedIndex != idx) {
			if (selectedIndex >= 0) {
				getChildAt(selectedIndex).setSelected(false);
			}
			selectedIndex = idx;
			getChildAt(selectedIndex).setSelected(true);

			if (listener != null) {
				// Posted only if a listener is set at this moment.
				handler.post(new SelectionChangeTask(this));
			}
		}
	}
}

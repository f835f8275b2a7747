/*
 * Turns its TextView children into a single-choice tab bar: clicks and setSelectedIndex move the
 * selected state and report the new index to one listener. mSelectedIndex is the shared state, -1
 * until onFinishInflate selects the first child. Clicks defer all their work to handler, and
 * setSelectedIndex defers its listener call, so that work runs on a later pass of the UI looper.
 */
package com.miverix.lulu.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLNavLayout extends LinearLayout implements View.OnClickListener {

	/**
	 * 选项改变事件处理
	 */
	public static interface OnSelectedIndexChangedListener {
		/**
		 * 选项改变事件
		 * 
		 * @param view
		 *            视图组件
		 * @param selectedIndex
		 *            所选索引号
		 */
		void onSelectedIndexChanged(View view, int selectedIndex);
	}

	protected Handler handler = new Handler();

	/**
	 * 选项改变事件
	 */
	protected OnSelectedIndexChangedListener mOnSelectedIndexChangedListener;

	/**
	 * 所选索引号
	 */
	protected int mSelectedIndex = -1;

	public void setOnSelectedIndexChangedListener(OnSelectedIndexChangedListener listener) {
		this.mOnSelectedIndexChangedListener = listener;
	}

	public TabLNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only TextView children get the click listener; index 0 starts selected only when the first
	 * child is a TextView.
	 */
	protected void onFinishInflate() {
		int size = this.getChildCount();
		for (int index = 0; index < size; index++) {
			View view = this.getChildAt(index);
			if (view instanceof TextView) {
				((TextView) view).setOnClickListener(this);
				if (index == 0) {
					view.setSelected(true);
					mSelectedIndex = 0;
				}
			}
		}
	}

	@Override
	public void onClick(final View v) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				// The index is looked up when the posted task runs; a click on the tab that is
				// already selected changes nothing and reports nothing.
				if (mSelectedIndex != indexOfChild(v)) {
					// 设置选项非激活状态
					if (mSelectedIndex >= 0) {
						((TextView) getChildAt(mSelectedIndex)).setSelected(false);
					}

					// 设置选项激活状态
					((TextView) getChildAt(indexOfChild(v))).setSelected(true);

					// 设置所选索引号
					mSelectedIndex = indexOfChild(v);

					// 如果注册了选项改变事件，则调用选项改变事件处理
					if (mOnSelectedIndexChangedListener != null) {
						// 调用选项改变事件处理
						mOnSelectedIndexChangedListener.onSelectedIndexChanged(v, mSelectedIndex);
					}
				}

			}
		});

	}

	/**
	 * 获取所选索引号
	 */
	public int getSelectedIndex() {
		return mSelectedIndex;
	}

	/**
	 * 设置所选索引号
	 */
	public void setSelectedIndex(int value) {
		// Out-of-range or unchanged values are ignored. The state changes at once, but the
		// listener call is posted and receives null as the view, whereas a click passes the tapped
		// child.
		if (value < 0 || value >= getChildCount()) {
			// 如果所选索引号不在子视图数量范围内，则不处理
			return;
		}

		// 如果所选索引号相同，则不处理
		if (mSelectedIndex == value) {
			return;
		}

		// 如果原所选索引号合法，则取消原选项的选中状态
		if (mSelectedIndex >= 0) {
			getChildAt(mSelectedIndex).setSelected(false);
		}

		// 设置所选索引号
		mSelectedIndex = value;

		// 设置新选项的选中状态
		getChildAt(mSelectedIndex).setSelected(true);

		// 如果注册了选项改变事件，则调用选项改变事件处理
		if (mOnSelectedIndexChangedListener != null) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					// 如果注册了选项改变事件，则调用选项改变事件处理
					if (mOnSelectedIndexChangedListener != null) {
						// 调用选项改变事件处理
						mOnSelectedIndexChangedListener.onSelectedIndexChanged(null, mSelectedIndex);
					}
				}
			});
		}
	}

}

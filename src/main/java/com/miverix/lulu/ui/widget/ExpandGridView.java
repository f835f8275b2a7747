/*
 * Grid that measures the full height of all its rows instead of scrolling, so it fits inside a
 * scrolling parent.
 */
package com.miverix.lulu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.belvaro.lulu.net.utils.INoProguard;

public class ExpandGridView extends GridView implements INoProguard {

	public ExpandGridView(Context context) {
		super(context);
	}

	public ExpandGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 设置不滚动
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 fits the size bits of a MeasureSpec; AT_MOST lets every row count.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}

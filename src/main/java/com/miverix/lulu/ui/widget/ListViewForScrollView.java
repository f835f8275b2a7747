/*
 * Makes a ListView lay out every row inside a scrolling parent by swapping the height spec for a
 * very large AT_MOST bound, so the list takes its full content height. It also implements the
 * scroll-listener interface and forwards both callbacks to the listener given to
 * setmOnScrollListener. Forwarding only happens if something registers this view as a scroll
 * listener.
 */
package com.miverix.lulu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class ListViewForScrollView extends ListView implements AbsListView.OnScrollListener{

	/**
	 * Target of the forwarded callbacks; stays null until set, and then the callbacks do nothing.
	 */
	private OnScrollListener scrollListener;

	public ListViewForScrollView(Context context) {
		super(context);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setmOnScrollListener(OnScrollListener listener){
		scrollListener = listener;
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Equals Integer.MAX_VALUE >> 2, which fits in the size bits a MeasureSpec leaves beside
        // its two mode bits. AT_MOST with this size lets the list report its full height.
        int padding = 536870911;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(padding, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}

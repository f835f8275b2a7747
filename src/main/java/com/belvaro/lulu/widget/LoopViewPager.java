/*
 * ViewPager that wraps any adapter in a LoopAdapterWrapper and maps between real adapter positions
 * and the wrapper's inner ones, so callers see only real positions. Setting an adapter jumps to
 * the first page and schedules AutoScrollRunnable after 5 seconds. Touching down cancels that
 * post, and lifting schedules it again. Page changes reach an internal listener, and a caller's
 * listener is kept in pageListener.
 */
package com.belvaro.lulu.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 自动循环滚动的ViewPager
 */
public class LoopViewPager extends ViewPager {

	/**
	 * Null until setAdapter, so setCurrentItem needs an adapter set first.
	 */
	LoopAdapterWrapper loopAdapter;
	/**
	 * Kept here so a flag set before setAdapter is applied to the wrapper created later.
	 */
	private boolean boundaryCaching = false;
	OnPagerSelectedListener pagerSelectedListener;
	private ViewGroup parentView;

	OnPageChangeListener pageListener;
	private OnPageChangeListener internalPageListener = new InternalPageChangeListener(this);

	/**
	 * helloRunnable is posted to this handler, and paused records whether stopAutoScroll was last
	 * called.
	 */
	Handler handler = new Handler();
	Runnable helloRunnable = new AutoScrollRunnable(this);
	boolean paused;

	/**
	 * Returns the wrapper's inner position, bypassing the mapping in getCurrentItem;
	 * package-visible so classes in this package can read it.
	 */
	static int getRawCurrentItem(LoopViewPager pager) {
		return pager.superGetCurrentItem();
	}

	public LoopViewPager(Context context) {
		super(context);
		registerInternalListener();
	}

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		registerInternalListener();
	}

	public void setOnPagerSelectedListener(OnPagerSelectedListener pagerSelectedListener) {
		this.pagerSelectedListener = pagerSelectedListener;
	}

	public void setBoundaryCaching(boolean flag) {
		boundaryCaching = flag;
		if (null != loopAdapter) {
			loopAdapter.setBoundaryCaching(boundaryCaching);
		}
	}

	public void setParentView(ViewGroup parentView) {
		this.parentView = parentView;
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		loopAdapter = new LoopAdapterWrapper(adapter);
		loopAdapter.setBoundaryCaching(boundaryCaching);
		super.setAdapter(loopAdapter);
		setCurrentItem(0, false);
		startAutoScroll();//自动滚动
	}

	@Override
	public PagerAdapter getAdapter() {
		// With no adapter this returns loopAdapter itself, which is null.
		return loopAdapter != null ? loopAdapter.getRealAdapter() : loopAdapter;
	}

	@Override
	public int getCurrentItem() {
		return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		item = loopAdapter.toInnerPosition(item);
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		// Moves only when the real position differs, and then scrolls smoothly.
		if (getCurrentItem() != item) {
			setCurrentItem(item, true);
		}
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		// Stored rather than registered, so super keeps the internal listener set in the
		// constructors.
		pageListener = listener;
	}

	private void registerInternalListener() {
		super.setOnPageChangeListener(internalPageListener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// 开启自动滚动
			startAutoScroll();
			// parentView must be set before any touch; lifting scrolls it to y -1, and pressing
			// scrolls it to y 1.
			parentView.scrollTo(0, -1);
		} else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 停止自动滚动
			stopAutoScroll();
			parentView.scrollTo(0, 1);
		}
		// Ancestors are told not to intercept, and true is returned so this view keeps every event
		// whatever super returns.
		getParent().requestDisallowInterceptTouchEvent(true);
		super.dispatchTouchEvent(ev);
		return true;
	}

	/**
	 * 间隔5秒自动滚动
	 */
	public void startAutoScroll() {
		paused = false;
		// postDelayed keeps earlier posts, so repeated calls without stopAutoScroll queue the
		// runnable again.
		handler.postDelayed(helloRunnable, 5000);
	}

	/**
	 * 停止自动滚动
	 */
	public void stopAutoScroll() {
		paused = true;
		// Removes every pending post of the runnable.
		handler.removeCallbacks(helloRunnable);
	}

	private int superGetCurrentItem() {
		return super.getCurrentItem();
	}
}

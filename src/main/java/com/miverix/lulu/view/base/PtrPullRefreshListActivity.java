/*
 * Abstract activity showing a list inside a pull-down refresh frame. afterCreate installs a
 * material header, sets the frame's timing and schedules an automatic refresh. It then makes the
 * activity both the refresh handler and the list's scroll listener. When scrolling stops with the
 * last row visible, onDownBottom lets subclasses load more. Helpers show and hide a menu window
 * and a loading dialog through swit(), passing their data as bundle strings.
 */
package com.miverix.lulu.view.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.tools.DensityUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.model.WindowMenu;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.Serializable;
import java.util.List;

public abstract class PtrPullRefreshListActivity extends AbsUpdateActivity
		implements AbsListView.OnScrollListener, PtrHandler {

	@InjectView(R.id.pull_list)
	protected ListView mListView;
	@InjectView(R.id.material_style_ptr_frame)
	protected PtrFrameLayout mPtrFrameLayout;

	protected int mLoaderId = genLoaderId();

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		final MaterialHeader header = new MaterialHeader(mContext);
		// -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, so the header spans the width and
		// wraps its height.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		header.setPadding(0, DensityUtils.dip2px(mContext, 10), 0,
				DensityUtils.dip2px(mContext, 10));
		// Times are in milliseconds: the refresh indicator stays at least one second, and the
		// header closes over one and a half seconds.
		mPtrFrameLayout.setLoadingMinTime(1000);
		mPtrFrameLayout.setDurationToCloseHeader(1500);
		mPtrFrameLayout.setHeaderView(header);
		// Registering the header as a UI handler lets it follow the frame's refresh states for its
		// animation.
		mPtrFrameLayout.addPtrUIHandler(header);
		// The automatic refresh is posted 100 ms later rather than run here. By then setPtrHandler
		// below has been called, so the refresh reaches this activity.
		mPtrFrameLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPtrFrameLayout.autoRefresh(false);
			}
		}, 100);
		mPtrFrameLayout.setPtrHandler(this);
		mListView.setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Example: with 20 rows, getCount is 20 and the last visible position 19 equals 20 -
			// 1, so onDownBottom runs. An empty list gives -1 and 0 - 1, so it also fires. Every
			// stop at the bottom calls it again.
			if (mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
				onDownBottom();
			}
			break;
		default:
			break;
		}
	}

	protected abstract void onDownBottom();

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {

	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		// Lets the library decide whether a pull may start, based on whether the content can be
		// pulled down.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
				header);
	}

	@Override
	public void onEventMainThread(Object event) {
		super.onEventMainThread(event);
	}

	/**
	 * TitleBarActivity receives the target under "targetClass".
	 */
	protected void go(Serializable targe) {
		Bundle data = new BundleWidth().with("targetClass", targe).get();
		nav().with(data).to(TitleBarActivity.class).go();
	}
	
	protected void showWindow(List<WindowMenu> menus,String position) {
		// The menus go out as a JSON string, which WindowFragment turns back into WindowMenu
		// objects with JSON.parseArray. An empty position selects its default placement.
		String poemString = JSON.toJSONString(menus);
		Bundle data = new BundleWidth()
				.with("keyString", getString(R.string.please_wait))
				.with("keyWindowData", poemString)
				.with("WINDOW_POSITION", position)
				.get();
		swit().with(data).to(WindowFragment.class).show(true);
	}

	protected void hideWindow() {
		swit().to(WindowFragment.class).hide();
	}

	/**
	 * Same as the inherited showLoading, but with caller text in place of the default please-wait
	 * string.
	 */
	protected void showLoading(String msg) {
		Bundle data = new BundleWidth().with("keyString", msg).get();
		swit().with(data).to(LoadingFragment.class).show(true);
	}

	@Override
	protected void hideLoading() {
		swit().to(LoadingFragment.class).hide();
	}

}

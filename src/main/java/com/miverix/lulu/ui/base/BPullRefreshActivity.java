/*
 * Base for list pages with pull-to-refresh. initViews finds the LLRefreshListView, applies the
 * mode the subclass returns from getPullMode, registers this activity as its PullListener and
 * starts in the loading state. showState swaps the list's empty view among loading, empty,
 * first-empty and error layouts. Paging uses nextUrl: when a pull-up finds it empty, the list ends
 * the refresh, is limited to pulling from the start, and a toast says there is no more data.
 */
package com.miverix.lulu.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.util.ToastUtils;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.prinetra.lib.pulltorefresh.PullListener;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;

/**
 * 有下拉刷新的activity基类 ，子类需要监听 onPullDownRefresh, onPullUpLoadMore, 无数据显示暂无数据
 * 
 **/
public abstract class BPullRefreshActivity extends BActivity implements PullListener {

	/**
	 * 有下拉刷新的listview
	 */
	public LLRefreshListView refreshListView;

	/**
	 * 无数据显示
	 */
	protected TextView emptyMessageView;
	
	/** 1 暂无数据*/
	public static final int STATE_EMPTY = 1;
	/** 2 正在加载*/
	public static final int STATE_LOADING = 2;
	/** 3 第一次进来为空时*/
	public static final int STATE_EMPTY_START = 3;
	/** 4 发生错误*/
	public static final int STATE_ERROR = 4;

	/**
	 * Called once in initViews. setPullMode can change the mode later.
	 */
	protected abstract PullToRefreshBase.Mode getPullMode();

	/**
	 * An empty value means there is no further page. Subclasses set it with setNextUrl.
	 */
	public String nextUrl = "";
	private String emptyMessage = "";

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);

		refreshListView = (LLRefreshListView) this.findView(R.id.pull_refresh_list);

		refreshListView.setMode(getPullMode());

		refreshListView.setRefreshListener(this);

		registerForContextMenu(refreshListView.getRefreshableView());

		// The empty text is applied only when the empty view is inflated. setEmptyMessage
		// therefore takes effect on the next showState(STATE_EMPTY).
		emptyMessage = getString(R.string.empty_new);
		
		showState(STATE_LOADING);


	}

	public void setEmptyMessage(String message) {
		emptyMessage = message;
	}

	@Override
	protected void onResume() {
	    super.onResume();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	}

	public void updateLastRefreshTime() {
		// The label has the current date and time in abbreviated form, in the device's locale.
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		// 更新上次刷新时间

		refreshListView.getLoadingLayoutProxy(

		).setLastUpdatedLabel(label);

	}
	
	public void setNextUrl(String url){
		nextUrl = url;
	}

	public void showState(int state) {
		// Each call inflates a new view. A state outside the four constants leaves emptyView null,
		// so the lookup below throws NullPointerException.
		View emptyView = null;
		switch (state) {
		case STATE_EMPTY:
			emptyView = View.inflate(this, R.layout.view_empty, null);
			emptyMessageView = (TextView) emptyView
					.findViewById(R.id.activity_messgae);
			emptyMessageView.setText(emptyMessage);
			break;

		case STATE_LOADING:
			emptyView = View.inflate(this, R.layout.view_loading, null);
			break;

		case STATE_EMPTY_START:
			emptyView = View.inflate(this, R.layout.empty_start, null);
			break;

		case STATE_ERROR:
			emptyView = View.inflate(this, R.layout.view_error, null);
			emptyView.setOnClickListener(new RetryClickListener(this));
			break;
		}

		// Every layout is searched for the loading images, but they are used only in the loading
		// state, where they must exist.
		ImageView ivDot = (ImageView) emptyView
				.findViewById(R.id.iv_loading_dot);

		ImageView ivDragon = (ImageView) emptyView
				.findViewById(R.id.iv_loading_dragon);

		refreshListView.setEmptyView(emptyView);

		if (state == STATE_LOADING) {
			ivDragon.setVisibility(View.VISIBLE);
			ivDot.setVisibility(View.VISIBLE);
			// Handler() binds to the calling thread's looper. The animation task starts 50 ms
			// after the loading view is set.
			Handler eventHandler = new Handler();
			Runnable eventRunnable = new LoadingAnimTask(this,ivDot, ivDragon);
			eventHandler.postDelayed(eventRunnable, 50);
		}
	}  
	public void setPullMode(PullToRefreshBase.Mode pm) {

		refreshListView.setMode(pm);

		// The listener is registered again together with the new mode.
		refreshListView.setRefreshListener(this);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onPullDownRefresh() {
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onPullUpLoadMore() {

		// A non-empty nextUrl does nothing here. Switching to PULL_FROM_START turns off pull-up,
		// so no further load attempts are made.
		if (TextUtils.isEmpty(nextUrl)) {
			refreshListView.onRefreshComplete();
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			ToastUtils.show(this, "没有更多数据");
		}

	}
}

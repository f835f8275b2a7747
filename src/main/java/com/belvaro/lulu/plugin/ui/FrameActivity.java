/*
 * Base activity that fixes a lifecycle order. onCreate runs initView, starts StartupTask on a new
 * thread, calls the onLoadData and onDataLoaded hooks on the main thread, and then calls
 * onViewReady. onDestroy calls onRelease before the framework teardown, and clicks are routed to
 * widgetClick.
 */
package com.belvaro.lulu.plugin.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public abstract class FrameActivity extends Activity implements View.OnClickListener, ActivityCallback {
	static Handler handler = new BaseClickHolder();
	/**
	 * Static, so a single presenter is shared by every subclass instance, and each initPresenter
	 * call replaces it.
	 */
	static TypeTwoHandler presenter;

	protected void onPrepare() {
	}

	public void initPresenter() {
		presenter = new LoopPagerAdapter(this);
	}

	public void onLoadData() {
	}

	public void onDataLoaded() {
	}

	private void startLoading() {
		// The thread is not joined, so onLoadData and onDataLoaded may run before StartupTask's
		// work finishes.
		new Thread(new StartupTask(this)).start();
		onLoadData();
		onDataLoaded();
	}

	public void widgetClick(View v) {

	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	public void onViewReady() {

	}

	public void onRelease() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		startLoading();
		onViewReady();
	}

	@Override
	protected void onDestroy() {
		onRelease();
		super.onDestroy();
	}

}

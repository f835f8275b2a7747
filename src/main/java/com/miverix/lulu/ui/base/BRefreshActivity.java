/*
 * Switches the whole content view among loading, empty, error and the page's normal root view,
 * each filling the window through MATCH_PARENT params. The three state views are inflated once in
 * initViews and reused, so they exist only after it has run. showError makes the error view
 * tappable through ErrorRetryListener, and showLoading starts the loading animation 50 ms later.
 */
package com.miverix.lulu.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.views.StateView;

/**
 * 
 * activity可动态改变布局的基类，根据需要需要设置 showEmpty showLoading showContent showError
 * 获取数据后调用 showContent 加载提示 showEmpty showError
 * 
 * **/
public abstract class BRefreshActivity extends BActivity implements
	StateView {

    protected abstract void onRetry();

    private View loadingView = null;
    private View emptyView = null;
    private View errorView = null;

    private WindowManager.LayoutParams layoutParams = null;

    @Override
    protected void initViews(Bundle savedInstanceState) {
	super.initViews(savedInstanceState);

	layoutParams = new WindowManager.LayoutParams(
		WindowManager.LayoutParams.MATCH_PARENT,
		WindowManager.LayoutParams.MATCH_PARENT);

	// Uses the context field set in BActivity.initViews, so the super call has to come first.
	loadingView = View.inflate(context, R.layout.view_loading, null);
	emptyView = View.inflate(context, R.layout.view_empty, null);
	errorView = View.inflate(context, R.layout.view_error, null);

    }

    /**
     * 设置空view的文字
     * @param txt
     */
    public void setEmptyText(String txt){
	// Changes the reused empty view, so the text carries over to every later showEmpty.
	TextView txtv = (TextView) emptyView.findViewById(R.id.activity_messgae);
	txtv.setText(txt);
    }
    
    @Override
    public void showEmpty() {
	setContentView(emptyView, layoutParams);
    }

    @Override
    public void showLoading() {
	setContentView(loadingView, layoutParams);

	ImageView ivDot = (ImageView) loadingView.findViewById(R.id.iv_loading_dot);
	ImageView ivDragon = (ImageView) loadingView.findViewById(R.id.iv_loading_dragon);

	ivDot.setVisibility(View.VISIBLE);
	Handler eventHandler = new Handler();
	// Handler() uses the calling thread's looper, and the task runs after 50 ms.
	Runnable eventRunnable = new LoadingAnimRunnable(this,ivDot, ivDragon);
	eventHandler.postDelayed(eventRunnable, 50);
    }

    @Override
    public void showContent() {
	setContentView(getRootView(), layoutParams);
    }

    @Override
    public void showError() {
	setContentView(errorView, layoutParams);
	// The listener is set again on each call to the same reused view.
	errorView.setOnClickListener(new ErrorRetryListener(this));
    }
}

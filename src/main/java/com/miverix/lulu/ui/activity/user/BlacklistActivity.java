/*
 * Shows the blacklist screen: a titled page on the pull-refresh base with pulling turned off.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

//黑名单
public class BlacklistActivity extends BPullRefreshActivity {
	protected LinearLayout container;
	@Override
	protected int getLayoutResId() {
		return R.layout.aty_blacklist;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setLeftTextAction("黑名单");
	}

	/**
	 * DISABLED turns off both pull-down refresh and pull-up loading.
	 */
	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.DISABLED;
	}
}

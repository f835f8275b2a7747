/*
 * Hosts the search layout and keeps the activity in ActivityStackManager's stack from onCreate
 * until onDestroy, where it is removed before the superclass teardown.
 */
package com.miverix.lulu.ui.activity.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.prinetra.im.imservice.manager.ActivityStackManager;
import com.miverix.lulu.R;

/**
 * 搜索界面
 */
public class SearchActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityStackManager.getInstance().addActivity(this);
		setContentView(R.layout.fragment_activity_search);
	}
	
	@Override
	protected void onDestroy() {
	    ActivityStackManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

}

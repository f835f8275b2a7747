/*
 * Shows a title bar with a back control and a two-tab pager, with GiftGetedFragment on the first
 * tab and GiftAttentionFragment on the second, and tab labels drawn by a TabPageIndicator.
 * initView wires everything each time it runs: it finds the title and back views, builds a fresh
 * adapter over the support fragment manager, attaches the adapter to the pager and binds the
 * indicator to that pager. The adapter uses the TITLE array for both its page count and its
 * labels.
 */
package com.miverix.lulu.ui.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.widget.viewpagerindicator.TabPageIndicator;

/**
 * <p>
 * 我的礼包
 * </p>
 * 
 */
public class GiftPackHallActivity extends FragmentActivity {

	public TabPageIndicator indicator;
	public FragmentPagerAdapter adapter;
	public ViewPager pager;
	private FragmentManager fm;
	/**
	 * Tab labels; the length of this array also sets the page count the adapter reports.
	 */
	private final static String[] TITLE = new String[] { "已获得", "已关注" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_my_main);
		initView();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Stores the new intent so later getIntent calls see it, then rebuilds the pager and moves
		// the indicator back to the first tab.
		setIntent(intent);
		super.onNewIntent(intent);
		initView();
		indicator.setCurrentItem(0);
	}

	public void initView() {
		((TextView) findViewById(R.id.tv_comm_title)).setText("我的礼包");
		TextView btn_comm_back = (TextView) findViewById(R.id.btn_comm_back);
		btn_comm_back.setVisibility(View.VISIBLE);
		btn_comm_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_back);
		ll.setVisibility(View.VISIBLE);

		fm = getSupportFragmentManager();
		adapter = new TabPageIndicatorAdapter(fm);

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);

		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
	}

	public class TabPageIndicatorAdapter extends FragmentPagerAdapter {
		public TabPageIndicatorAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			Fragment fragment;
			if (position == 0) {
				fragment = new GiftGetedFragment();
			} else {
				fragment = new GiftAttentionFragment();
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index in range; with two titles, position 3 would read
			// TITLE[1].
			return TITLE[position % TITLE.length];
		}

		@Override
		public int getCount() {
			return TITLE.length;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

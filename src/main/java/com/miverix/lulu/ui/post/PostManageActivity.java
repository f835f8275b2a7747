/*
 * Tabbed screen with three fragment pages, switched by swiping the ViewPager or by tapping one of
 * three header labels. Each label sits in mGroup at its page's index and carries that index as its
 * tag, so a tap maps straight to setCurrentItem. The page-change listener then moves the selected
 * state from the label at currentIndex to the new page's label.
 */
package com.miverix.lulu.ui.post;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

public class PostManageActivity extends BaseActivity implements View.OnClickListener {
	private ViewPager mViewPager;
	private TextView mTvMyPosts;
	private TextView mTvReply;
	private TextView mTvCollect;
	/**
	 * Each index matches the page index used by TabAdapter.getItem.
	 */
	private TextView[] mGroup = new TextView[3];

	/**
	 * Page whose label is currently selected. It starts at 0 to match the label selected in
	 * initView.
	 */
	private int currentIndex = 0;

	public PostManageActivity() {
		super(R.layout.layout_post_manage);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack("");
		setTitle("\u5e16\u5b50\u7ba1\u7406");
		initView();
	}

	private void initView() {
		mViewPager = (ViewPager) findViewById(R.id.post_manage_view_pager);
		mTvMyPosts = (TextView) findViewById(R.id.post_manage_tv_mypost);
		mTvReply = (TextView) findViewById(R.id.post_manage_tv_reply);
		mTvCollect = (TextView) findViewById(R.id.post_manage_tv_collect);
		mViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));

		mGroup[0] = mTvMyPosts;
		mGroup[1] = mTvReply;
		mGroup[2] = mTvCollect;

		mGroup[0].setOnClickListener(this);
		mGroup[1].setOnClickListener(this);
		mGroup[2].setOnClickListener(this);
		mGroup[0].setTag(0);
		mGroup[1].setTag(1);
		mGroup[2].setTag(2);

		mGroup[0].setSelected(true);
		

		mViewPager
				.setOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageSelected(int index) {
						// Selects the new label, clears the old one found through currentIndex,
						// and only then updates currentIndex.
						mGroup[index].setSelected(true);
						mGroup[currentIndex].setSelected(false);
						currentIndex = index;
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});
		// 设置暂存页面
		mViewPager.setOffscreenPageLimit(0);
		

	}

	private class TabAdapter extends FragmentStatePagerAdapter {

		public TabAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public Fragment getItem(int index) { // 根据位置返回Fragment
			
			Fragment fragment = null;
			// Each index from 0 to 2 gets a new fragment instance whenever the adapter needs that
			// page. Any other index returns null, but getCount keeps the pager within 0 to 2.
			switch (index) {
			case 0:
				fragment = new MyPostsFragment();
				break;
			case 1:
				fragment = new MyReplyPostsFragment();
				break;
			case 2:

				fragment = new MyCollectPostsFragment();
				break;
			}

			return fragment;

		}

		@Override
		public int getCount() {
			
			return 3;
		}

	}

	@Override
	public void onClick(View view) {
		// The tag set in initView is an Integer; toString and parseInt turn it back into the page
		// index.
		mViewPager.setCurrentItem(Integer.parseInt(view.getTag().toString()));
	}

}

/*
 * Builds the same four-page game pager as GameCenterActivity, but inside a fragment, with its
 * views found through the host activity and its pages managed by the child fragment manager. Each
 * label's tag holds its page index, so a tap sets the pager's current item. On a page change it
 * loops over all labels and selects only the matching one, so it needs no record of the previous
 * index. There is no search button here.
 */
package com.miverix.lulu.ui.gamecenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseFragment;

public class GameCenterFragement extends BaseFragment implements
		View.OnClickListener {

	public GameCenterFragement() {
		super(R.layout.layout_game_center);
	}

	private ViewPager mViewPager;
	private TextView mTvHotGames, mTvExpectGames, mTvOpenServer, mTvMyGames;
	private TextView[] mGroup = new TextView[4];

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		// Views are resolved through the host activity's view hierarchy rather than through
		// getView().
		mViewPager = (ViewPager) getActivity().findViewById(
				R.id.game_center_view_pager);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				// 只选中当前页对应的标签
				for (int i = 0; i < mGroup.length; i++) {
					// For index 1 this selects label 1 and clears labels 0, 2 and 3.
					mGroup[i].setSelected(i == index);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The child fragment manager keeps the page fragments nested under this fragment.
		mViewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
		mTvHotGames = (TextView) getActivity().findViewById(
				R.id.game_center_tv_hot);
		mTvExpectGames = (TextView) getActivity().findViewById(
				R.id.game_center_tv_expect);
		mTvOpenServer = (TextView) getActivity().findViewById(
				R.id.game_center_tv_open_server);
		mTvMyGames = (TextView) getActivity().findViewById(
				R.id.game_center_tv_my_game);
		mTvHotGames.setOnClickListener(this);
		mTvExpectGames.setOnClickListener(this);
		mTvOpenServer.setOnClickListener(this);
		mTvMyGames.setOnClickListener(this);
		mTvHotGames.setTag(0);
		mTvExpectGames.setTag(1);
		mTvOpenServer.setTag(2);
		mTvMyGames.setTag(3);
		// The hot label is preselected to match the pager's initial page 0.
		mTvHotGames.setSelected(true);

		mGroup[0] = mTvHotGames;
		mGroup[1] = mTvExpectGames;
		mGroup[2] = mTvOpenServer;
		mGroup[3] = mTvMyGames;
	}

	@Override
	public void onClick(View view) {
		// Every label carries an Integer tag set in initView, so parsing it gives the page index.
		mViewPager.setCurrentItem(Integer.parseInt(view.getTag().toString()));
	}

	public static class TabAdapter extends FragmentPagerAdapter {

		public TabAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return 4;
		}

		@Override
		public Fragment getItem(int i) {
			Fragment fragment = null;
			// Indexes outside 0 to 3 yield null; getCount returns 4, so the pager never asks for
			// them.
			switch (i) {
			case 0:
				fragment = new HotGameFragment();
				break;
			case 1:
				fragment = new ExpectGamesFragment();
				break;
			case 2:
				fragment = new OpenServerFragment();
				break;
			case 3:
				fragment = new MyGameFragment();
				break;

			default:
				break;
			}
			return fragment;
		}
	}

}

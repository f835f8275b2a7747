/*
 * Hosts a four-page ViewPager of game lists with a row of four tab labels and a search icon that
 * opens SearchActivity. Each label's tag holds its page index, so one shared onClick turns a tap
 * into setCurrentItem, and the page-change listener moves the selected state from the previous
 * label to the new one, tracked in currentIndex. TabAdapter maps indexes 0 to 3 to the hot,
 * expected, open-server and my-games fragments. Creation also asks LocalAppInfoManager to update
 * its app data.
 */
package com.miverix.lulu.ui.gamecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.control.LocalAppInfoManager;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.search.SearchActivity;

public class GameCenterActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * None of these public extra keys is read within this class.
	 */
	public static final String GAME_ID = "game_id";
	public static final String GAME_CNAME = "game_cname";
	public static final String GAME_IMAGE = "game_logo";
	public static final String GAME_URL = "game_url";
	private ViewPager mViewPager;
	/**
	 * Labels kept in page order so mGroup[i] belongs to page i; filled at the end of initView.
	 */
	private TextView[] mGroup = new TextView[4];
	private ImageView mImgSearchButton;
	private TextView mTvHotGames, mTvExpectGames, mTvOpenServer, mTvMyGames;
	/**
	 * Index of the selected label; starts at 0 to match the hot label selected in initView.
	 */
	private int currentIndex = 0;

	public GameCenterActivity() {
		super(R.layout.layout_game_center);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack("");
		setTitle("游戏中心");
		initView();
		LocalAppInfoManager.getLocalAppMgrInstance(context).updateAppData();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		mViewPager = (ViewPager) findViewById(R.id.game_center_view_pager);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				// Moving from page 0 to page 2 selects mGroup[2], clears mGroup[0] and records 2.
				mGroup[index].setSelected(true);
				mGroup[currentIndex].setSelected(false);
				currentIndex = index;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		mViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
		mTvHotGames = (TextView) findViewById(R.id.game_center_tv_hot);
		mTvExpectGames = (TextView) findViewById(R.id.game_center_tv_expect);
		mTvOpenServer = (TextView) findViewById(R.id.game_center_tv_open_server);
		mTvMyGames = (TextView) findViewById(R.id.game_center_tv_my_game);
		mImgSearchButton = (ImageView) findViewById(R.id.iv_search_icon);
		mTvHotGames.setOnClickListener(this);
		mTvExpectGames.setOnClickListener(this);
		mTvOpenServer.setOnClickListener(this);
		mTvMyGames.setOnClickListener(this);
		mImgSearchButton.setOnClickListener(searchButtonClickListener);
		// Tags are Integer page indexes that onClick reads back.
		mTvHotGames.setTag(0);
		mTvExpectGames.setTag(1);
		mTvOpenServer.setTag(2);
		mTvMyGames.setTag(3);
		mTvHotGames.setSelected(true);

		mGroup[0] = mTvHotGames;
		mGroup[1] = mTvExpectGames;
		mGroup[2] = mTvOpenServer;
		mGroup[3] = mTvMyGames;

	}

	private View.OnClickListener searchButtonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(GameCenterActivity.this, SearchActivity.class);
			startActivity(intent);
		}
	};

	@Override
	public void onClick(View view) {
		// The tag is turned into text and parsed, so every view given this listener must carry an
		// integer tag.
		mViewPager.setCurrentItem(Integer.parseInt(view.getTag().toString()));
	}

	public static class TabAdapter extends FragmentPagerAdapter {

		public TabAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Must agree with the cases handled in getItem and with the four entries of mGroup.
			return 4;
		}

		@Override
		public Fragment getItem(int i) {
			// Indexes outside 0 to 3 yield null; getCount keeps the pager from asking for them.
			Fragment fragment = null;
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

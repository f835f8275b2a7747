/*
 * Hosts two tabs in a ViewPager: the followed-games page and MyGameInstalledFragment, labelled
 * from TITLE by a TabPageIndicator. onCreate inflates the layout, and initView sets the title bar
 * and back button, then links the adapter to the pager and the pager to the indicator. The
 * indicator gets the pager only after the pager has its adapter, so it can read the page titles
 * from it.
 */
package com.miverix.lulu.ui.mygame;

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

public class MyGameMainActivity extends FragmentActivity
{

	/**
	 * The order matches getItem: index 0 is the followed page and index 1 is the installed page.
	 * getCount is this array's length, so an extra title adds a page that getItem would fill with
	 * the installed fragment.
	 */
	private static final String[] TITLE =
	{ "我关注的", "已安装" };

	private FragmentManager fm;
	/*
	 * tab的adapter
	 */
	public FragmentPagerAdapter adapter;
	/*
	 * tab的标题indicator
	 */
	public TabPageIndicator indicator;
	/*
	 * tab的内容controller
	 */
	public ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_my_main);
		initView();
	}

	public void back(View v)
	{
		onBackPressed();
	}

	/**
	 * 初始化界面
	 */
	public void initView()
	{
		((TextView) findViewById(R.id.tv_comm_title)).setText("我的游戏");
		TextView btn_comm_back = (TextView) findViewById(R.id.btn_comm_back);
		btn_comm_back.setVisibility(View.VISIBLE);

		btn_comm_back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});

		// 显示后退区域
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_back);
		ll.setVisibility(View.VISIBLE);

		fm = getSupportFragmentManager();
		adapter = new TabPageIndicatorAdapter(fm);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
	}

	/**
	 * tab的adapter
	 * 
	 */
	public class TabPageIndicatorAdapter extends FragmentPagerAdapter
	{

		public TabPageIndicatorAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int position)
		{
			Fragment fragment;

			// Any position other than 0 yields the installed-games fragment.
			if (position == 0)
			{
				fragment = new MyGameAttentionFragment();
			}
			else
			{
				fragment = new MyGameInstalledFragment();
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			// The modulo keeps the index in range; with two titles, position 3 gives 3 % 2 = 1,
			// which is "已安装".
			return TITLE[position % TITLE.length];
		}

		@Override
		public int getCount()
		{
			return TITLE.length;
		}
	}
}

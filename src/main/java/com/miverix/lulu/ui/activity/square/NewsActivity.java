/*
 * Shows news in tabs, one tab per category that the server returns. initViews reads an optional
 * starting category from the intent and starts the request, and onRetry repeats it. The response
 * callback calls onConsultationsLoaded, which builds a fragment and a title for each category and
 * records which page each category sits on. It then attaches the pager and tab strip and selects
 * the page for the starting category.
 */
package com.miverix.lulu.ui.activity.square;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.widget.PagerSlidingTabStrip;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.news.NewsApi;
import com.miverix.lulu.http.model.ConsultationName;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.fragment.news.NewsListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯
 ***/
public class NewsActivity extends BRefreshActivity {
	/**
	 * Intent extra key for the category whose tab should open first; its value is matched against
	 * the server's category types.
	 */
	public static String JUMP_TYPE_EXTRA = "JUMP_TYPE";
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * Stays 0 when the intent has no extras and becomes -1 when the extras lack the key, so only
	 * the second case skips the type lookup.
	 */
	private int initialType;
	TabPagerAdapter adapter;
	private List<Fragment> fragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	/**
	 * Maps a category type to its page index, for example types "3" and "5" give {3:0, 5:1}.
	 */
	private Map<Integer, Integer> positionByType = new HashMap<>();

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_square_new;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setLeftIcon(0);
		setLeftTextAction("撸闻天下");
		viewPager = (ViewPager) findViewById(R.id.pager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		if(getIntent().getExtras() != null) {
			initialType = getIntent().getExtras().
                getInt(JUMP_TYPE_EXTRA, -1);
		}
		requestConsultations();
	}

	@Override
	protected void onRetry() {
		requestConsultations();
	}

	private void requestConsultations() {
		showLoading();
		ApiRequest request = NewsApi.getInstance().getConsultationNames();
		utils.request(this, getPageDelegate(), request.url, request.params, null,
				new NewsLoadCallback(this));
	}

	/**
	 * If the list is null or empty, no adapter is set and showContent is not called.
	 */
	public void onConsultationsLoaded(DbQuery result) {//资讯名字
		List<ConsultationName> datas = result.getList(ConsultationName.class);
		if(null != datas) {
			for (ConsultationName name : datas) {
				// The type string must parse as an integer, or parseInt throws
				// NumberFormatException.
				fragments.add(NewsListFragment.newInstance(
						Integer.parseInt(name.getType()), name.getName()));
				titles.add(name.getName());
				// A duplicate type overwrites the earlier entry, so the later page wins.
				positionByType.put(Integer.valueOf(name.getType()), fragments.size() - 1);
			}
		}
		if (datas != null && datas.size() > 0) {
			adapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
			viewPager.setAdapter(adapter);
			tabStrip.setViewPager(viewPager);
			// With {3:0, 5:1} and initialType 5, page 1 opens; an unknown type falls back to page
			// 0.
			if(-1 != initialType && positionByType.containsKey(initialType)) {
				viewPager.setCurrentItem(positionByType.get(initialType));
			} else {
				viewPager.setCurrentItem(0);
			}
			showContent();
		}
	}

	/**
	 * Holds the activity's own title and fragment lists, not copies, so both lists must stay the
	 * same length because getCount uses only titles.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter {
		List<String> titles;
		List<Fragment> fragments;

		public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
			super(fm);
			this.titles = titles;
			this.fragments = fragments;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

		@Override
		public int getCount() {
			return titles.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	}
}

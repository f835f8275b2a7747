/*
 * Shows three tabbed guild ranking pages, with buttons to create or join a guild. initViews fills
 * the title list and builds one page per title through GuildPageFactory. It then hands both lists
 * to a pager adapter and links the tab strip to that pager. Create starts its screen for a result
 * under createRequestCode, while join starts the search screen with no result.
 */
package com.miverix.lulu.ui.frg.guild;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.aty.search.SociatySearchActivityL;
import com.miverix.lulu.ui.aty.sociaty.CreateSociatyActivity;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.utils.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SociatyAfterFragment extends BaseFragment {

	/**
	 * This code is passed with the create screen, but onActivityResult only hands results on to
	 * the superclass.
	 */
	public final int createRequestCode = 0x100;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private List<String> titles = new ArrayList<String>();

	@InjectView(R.id.pager)
	protected ViewPager pager;

	@InjectView(R.id.tabs)
	protected PagerSlidingTabStrip tabs;

	public SociatyAfterFragment() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.btn_create)
	protected void createSociaty() {
		Intent intent = new Intent(context, CreateSociatyActivity.class);
		startActivityForResult(intent, createRequestCode);
	}

	@OnClick(R.id.btn_join)
	protected void joinSociaty() {
		Intent intent = new Intent(context, SociatySearchActivityL.class);
		startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frg_sociaty_after;
	}

	@Override
	protected void initViews(View containerView) {
		titles.add("综合排行");
		titles.add("新锐公会");
		titles.add("人气公会");
		// The page count follows the size of titles, so the factory gets indexes 0, 1 and 2, and
		// page i lines up with tab title i.
		for (int i = 0; i < titles.size(); i++) {
			Fragment fragment = GuildPageFactory.createPage(i);
			fragments.add(fragment);
		}
		pager.setAdapter(new SociatyPagerAdapter(getChildFragmentManager(), titles, fragments));
		// With only three pages, a limit of 3 keeps every page alive, so swiping never recreates
		// one.
		pager.setOffscreenPageLimit(3);
		// This runs after setAdapter, so the strip builds its tabs from an adapter that already
		// holds all titles.
		tabs.setViewPager(pager);
	}

	@Override
	protected void onFirstLoad() {

	}

}

/*
 * Shows a guild's gift list as tabbed pages. onCreate reads the guild id and member level from the
 * launching intent and picks the title bar from the level. It then attaches a
 * GuildGiftPagerAdapter to the pager and tab strip and registers with the event bus. A
 * GuildGiftManageEvent arriving on that bus opens GuildGiftManageActivity for the same guild,
 * until onDestroy unregisters.
 */
package com.miverix.lulu.ui.aty.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.GuildGiftManageEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.utils.PagerSlidingTabStrip;

/**
 * 公会礼包
 */
public class GuildGiftListActivity extends BaseActivity {

	@InjectView(R.id.as_container)
	protected ViewGroup mContainerView;
	@InjectView(R.id.as_tabstrip)
	protected PagerSlidingTabStrip tabStrip;
	@InjectView(R.id.as_Viewpager)
	protected ViewPager mViewPager;

	String guildId = "";
	private String memberLevel = "20";
	private FragmentStatePagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_gift_activity);
		// getExtras and MEMBER_LEVEL are used without null checks, so the intent must carry both;
		// the "20" default is always overwritten here.
		Bundle bundle = getIntent().getExtras();
		guildId = bundle.getString("GUILD_ID");
		memberLevel = bundle.getString("MEMBER_LEVEL");
		// Only level "-1" gets the guild gift title bar; any other level gets the plain 公会礼包
		// title.
		updateEmptyState(memberLevel.equals("-1"));

		setupViewPager();
		// Registration comes after guildId is read, so toGuildGiftManage always forwards this
		// intent's guild id.
		EventBusHelper.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}

	@Subscribe
	public void toGuildGiftManage(GuildGiftManageEvent event) {
		Intent intent = new Intent();
		intent.setClass(mContext, GuildGiftManageActivity.class);
		intent.putExtra("GUILD_ID", guildId);
		ActivityLauncher.start(mContext, intent);

	}

	private void updateEmptyState(boolean isEmpty) {
		if (isEmpty) {
			TitleBarManager.getInstance().initGuildGiftTitleBar(mContainerView);
		} else {
			TitleBarManager.getInstance().setTitle(mContainerView, "公会礼包");
		}
	}

	private void setupViewPager() {
		pagerAdapter = new GuildGiftPagerAdapter(this, getSupportFragmentManager());
		mViewPager.setAdapter(pagerAdapter);
		mViewPager.setCurrentItem(0);
		tabStrip.setViewPager(mViewPager);
	}

}

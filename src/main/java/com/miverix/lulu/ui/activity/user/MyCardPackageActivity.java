/*
 * Shows a three-tab card package (gift, voucher, prize) in a ViewPager with a PagerSlidingTabStrip
 * above it. initViews copies the "time" extra into the three static timestamps and builds parallel
 * title and fragment lists. It hands both lists to TabPagerAdapter, which acts as pager adapter,
 * page-change listener and custom tab provider. Selecting a tab writes that tab's timestamp to the
 * "date_time" preferences when it is newer than the stored one, and zeroes that tab's new-item
 * count in CardCountFragment. Once all three counts are zero, a CardNoticeClearEvent is posted on
 * the default EventBus.
 */
package com.miverix.lulu.ui.activity.user;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.yl.lib.widget.PagerSlidingTabStrip;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.event.CardNoticeClearEvent;
import com.miverix.lulu.ui.fragment.card.CardCountFragment;
import com.miverix.lulu.ui.fragment.card.GiftFragment;
import com.miverix.lulu.ui.fragment.card.PrizeFragment;
import com.miverix.lulu.ui.fragment.card.VoucherFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCardPackageActivity extends BActivity {
	
	
	
	// 新信息的时间
	public static String giftDateTime="0";
	/**
	 * Each timestamp is a string holding a long, because onPageSelected parses it with
	 * Long.parseLong.
	 */
	public static String cashDateTime="0";
	public static String awardDateTime="0";
	
	private PagerSlidingTabStrip tabs = null;
	private ViewPager pager = null;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private List<String> titles = new ArrayList<String>();

	/**
	 * Stores the last-seen timestamp per tab under gift_date_time, cash_date_time and
	 * award_date_time. It is opened in initViews, so onPageSelected depends on initViews having
	 * run.
	 */
	private SharedPreferences dateTimePrefs=null;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_my_card_package;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setLeftIcon(0);
		setLeftTextAction("我的卡包");
		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry a "time" extra holding a numeric timestamp; this one
		// value seeds all three tab timestamps.
		String sharedDateTime = bundle.getString("time");
		// The gift count is cleared on entry, and the gift tab's dot is never shown (see getCustomTabView).
		CardCountFragment.newGiftCount=0;
		giftDateTime=sharedDateTime;
		cashDateTime=sharedDateTime;
		awardDateTime=sharedDateTime;
		
		dateTimePrefs=this.getSharedPreferences("date_time", Activity.MODE_PRIVATE);

		pager = (ViewPager) findViewById(R.id.pager);
		// Titles and fragments are parallel lists with index 0 gift, 1 voucher and 2 prize. getCustomTabView
		// and onPageSelected rely on these positions.
		titles.add("礼包");
		titles.add("代金券");
		titles.add("奖品");

		fragments.add(new GiftFragment());
		fragments.add(new VoucherFragment());
		fragments.add(new PrizeFragment());

		TabPagerAdapter tadapter = new TabPagerAdapter(
				getSupportFragmentManager(), titles, fragments);
		pager.setAdapter(tadapter);

		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		// The adapter gets its page-change callbacks through the strip rather than as a listener
		// set on the pager itself.
		tabs.setOnPageChangeListener(tadapter);
		tabs.setViewPager(pager);

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		MyCardPackageActivity.this.finish();
	}
	
	/**
	 * Keeps the caller's lists by reference, so titles and fragments must stay the same length;
	 * getCount follows titles.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter implements
			ViewPager.OnPageChangeListener, PagerSlidingTabStrip.CustomTabProvider {

		List<String> titles;
		List<Fragment> fragments;

		public TabPagerAdapter(FragmentManager fm, List<String> titles,
				List<Fragment> fragments) {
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

		@Override
		public View getCustomTabView(int position) {
			// The dot stays visible only on the voucher or prize tab whose count in
			// CardCountFragment is non-zero. Example: newCashCount 3 keeps the voucher dot, while
			// newAwardCount 0 hides the prize dot.
			View tab = View.inflate(context, R.layout.tab, null);
			((TextView) tab.findViewById(R.id.txt_tab)).setText(titles
					.get(position));
			if (position == 0) {
				tab.findViewById(R.id.dot).setVisibility(View.GONE);
			}else if (CardCountFragment.newCashCount==0&&position == 1) {
				tab.findViewById(R.id.dot).setVisibility(View.GONE);
			}else if (CardCountFragment.newAwardCount==0&&position == 2) {
				tab.findViewById(R.id.dot).setVisibility(View.GONE);
			}
			return tab;
		}

		@Override
		public void onTabSelectionChanged(int position, View v, boolean selected) {
			TextView tab = (TextView) v.findViewById(R.id.txt_tab);
			// Selecting a tab hides its dot; deselecting only resets the text colour, so that tab
			// view does not show the dot again.
			if (selected) {
				v.findViewById(R.id.dot).setVisibility(View.GONE);
				tab.setTextColor(getResources().getColor(R.color.blue_text));
			} else {
				tab.setTextColor(Color.parseColor("#ff313131"));
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {  

			// The editor is taken up front, but a commit only happens when the tab's timestamp is
			// newer than the stored one.
			SharedPreferences.Editor dateTimeEditor = dateTimePrefs.edit();
			
			if(position==0){
				
				// 获得系统预存的时间
				String dateTime = dateTimePrefs.getString("gift_date_time", "0");
				// 与新信息的时间进行对比
				if(Long.parseLong(giftDateTime)>Long.parseLong(dateTime)){
					dateTimeEditor.putString("gift_date_time", giftDateTime);
					dateTimeEditor.commit();
				}				
				
				
				CardCountFragment.newGiftCount=0;
			}else if(position==1){
				String dateTime = dateTimePrefs.getString("cash_date_time", "0");
				// 与新信息的时间进行对比
				if(Long.parseLong(cashDateTime)>Long.parseLong(dateTime)){
					dateTimeEditor.putString("cash_date_time", cashDateTime);
					dateTimeEditor.commit();
				}
				
				
				CardCountFragment.newCashCount=0;
			}else{
				String dateTime = dateTimePrefs.getString("award_date_time", "0");
				// 与新信息的时间进行对比
				if(Long.parseLong(awardDateTime)>Long.parseLong(dateTime)){
					dateTimeEditor.putString("award_date_time", awardDateTime);
					dateTimeEditor.commit();
				}
				
				CardCountFragment.newAwardCount=0;
			}
			
			
			// Counts zeroed by earlier selections also count here. Example: the gift count is
			// already 0 from initViews, so once voucher and prize have both been visited, this
			// posts the clear event.
			if(CardCountFragment.newGiftCount==0&&CardCountFragment.newCashCount==0&&CardCountFragment.newAwardCount==0){
				EventBus.getDefault().post(new CardNoticeClearEvent());
			}
			
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

}

/*
 * Hosts the guild gift apply and detail pages in a pager headed by two text tabs, each with an
 * arrow image. Tapping a tab parses its tag as a page index and moves the pager, and
 * TabPageChangeListener receives the resulting page changes. Every touch is passed to each
 * TouchEventListener in touchListeners before the normal dispatch.
 */
package com.miverix.lulu.ui.aty.gift;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;

import java.util.ArrayList;

public class GuildGiftManageActivity extends BaseActivity {

	@InjectView(R.id.ag_ll_main)
	ViewGroup mLayoutMain;

	@InjectView(R.id.ag_tv_gfitapply)
	TextView mTvGiftApply;
	@InjectView(R.id.ag_tv_giftdetail)
	TextView mTvGiftDetail;
	@InjectView(R.id.ag_img_arrow)
	ImageView mImgArrow;
	@InjectView(R.id.ag_img_arrow2)
	ImageView mImgArrow2;
	@InjectView(R.id.ag_viewpager)
	ViewPager mViewPager;

	View[] tabViews;
	ImageView[] tabArrows;

	String guildId = "";

	private ArrayList<TouchEventListener> touchListeners = new ArrayList<>(10);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_gift_managerment);
		Bundle extra = getIntent().getExtras();
		guildId = extra.getString("GUILD_ID");

		TitleBarManager.getInstance().setTitle(mLayoutMain,"礼包申请与管理");
		setupTabs();
	}

    @Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Listeners only observe: whatever they do with the event is ignored, and it always
		// continues on to super.dispatchTouchEvent.
		for(TouchEventListener listener : touchListeners) {
			listener.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	private void setupTabs() {
		tabViews = new View[2];
		tabViews[0] = mTvGiftApply;
		tabViews[1] = mTvGiftDetail;

		tabArrows = new ImageView[2];
		tabArrows[0] = mImgArrow;
		tabArrows[1] = mImgArrow2;

		// Tags hold each tab's page index as a string for onClick to parse. Tapping the detail
		// label, for example, gives "1", so the pager moves to page 1.
		mTvGiftApply.setTag("0");
		mTvGiftDetail.setTag("1");

		mViewPager.setAdapter(new GuildGiftManagePagerAdapter(this, getSupportFragmentManager()));
		mViewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		// 默认选中第一个
		tabViews[0].setSelected(true);
		tabArrows[0].setSelected(true);
	}

	@OnClick({ R.id.ag_tv_gfitapply, R.id.ag_tv_giftdetail })
	public void onClick(View v) {
		int tabLayoutPos = Integer.valueOf(v.getTag().toString());
		mViewPager.setCurrentItem(tabLayoutPos);
	}
}

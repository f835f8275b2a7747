/*
 * Hosts a two-page pager for a guild's gift workflow. Page 0 is GuildGiftApplyFragment and page 1
 * is GuildGiftDetailFragment, both built by TabAdapter with the guild id in their arguments. Two
 * text tabs drive the pager through their integer tags, and the pager's page-change callback moves
 * the selected state between the tabs. The guild id comes from the launching intent or, after
 * recreation, from the saved state, and it must be read before initView builds the adapter.
 */
package com.miverix.lulu.ui.guild;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

public class GuildGiftActivity extends BaseActivity implements View.OnClickListener {

	public static final String SOCIATY_ID = "sociaty_id";

	private ViewPager mViewPager;

	private TextView tv_apply;

	private TextView tv_gift_detal;

	private String sociaty_id;

	/**
	 * The index in this array equals both the pager page and the tab's tag, so onPageSelected can
	 * look tabs up by position.
	 */
	private TextView[] mGroup = new TextView[2];

	public GuildGiftActivity() {
		super(R.layout.activity_guild_gift_apply);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On first launch the id comes from the intent extras; after recreation it comes from the
		// bundle written in onSaveInstanceState.
		Bundle mBundle = savedInstanceState == null ? getIntent().getExtras()
				: savedInstanceState;
		sociaty_id = mBundle.getString(SOCIATY_ID);

		setBack("");
		setTitle("礼包申请与管理");

		this.initView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(SOCIATY_ID, sociaty_id);
	}

	private void initView() {
		mViewPager = (ViewPager) this.findViewById(R.id.pager);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// With two tabs, (arg0 + 1) % 2 is always the other tab: selecting page 1 selects
				// mGroup[1] and clears mGroup[0].
				mGroup[arg0].setSelected(true);
				mGroup[(arg0 + 1) % mGroup.length].setSelected(false);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		mViewPager.setAdapter(new TabAdapter(getSupportFragmentManager(),
				sociaty_id));

		tv_apply = (TextView) this.findViewById(R.id.tv_apply);
		tv_gift_detal = (TextView) this.findViewById(R.id.tv_detail);

		tv_apply.setOnClickListener(this);
		tv_gift_detal.setOnClickListener(this);

		// The tags hold the page index that onClick hands to setCurrentItem.
		tv_apply.setTag(0);
		tv_gift_detal.setTag(1);

		// The first tab starts selected to match page 0, the pager's starting page.
		tv_apply.setSelected(true);
		mGroup[0] = tv_apply;
		mGroup[1] = tv_gift_detal;
	}

	@Override
	public void onClick(View v) {
		// The tag is read back through toString and parsed, so 0 chooses the apply page and 1
		// chooses the detail page.
		mViewPager.setCurrentItem(Integer.parseInt(v.getTag().toString()));
	}

	public static class TabAdapter extends FragmentPagerAdapter {

		private String sociaty_id;

		public TabAdapter(FragmentManager fm, String sociaty_id) {
			super(fm);
			this.sociaty_id = sociaty_id;
		}

		@Override
		public Fragment getItem(int position) {
			// Each page gets its own argument bundle, with the guild id under the same
			// "sociaty_id" key the fragments read.
			Fragment mFragment = null;
			Bundle mBundle = new Bundle();
			mBundle.putString(SOCIATY_ID, sociaty_id);

			switch (position) {
			case 0:
				mFragment = new GuildGiftApplyFragment();
				mFragment.setArguments(mBundle);
				break;
			case 1:
				mFragment = new GuildGiftDetailFragment();
				mFragment.setArguments(mBundle);
				break;
			}

			return mFragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

	}
}

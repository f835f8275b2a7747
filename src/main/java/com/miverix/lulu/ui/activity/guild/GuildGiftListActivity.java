/*
 * Shows a guild's gifts in two swipeable tabs, each a GiftListFragment built for the same guild
 * with a different type value. The guild id and member level come from the launching Intent. The
 * member level decides whether the title bar shows an add icon. The tab strip follows the pager
 * once both are bound.
 */
package com.miverix.lulu.ui.activity.guild;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.yl.lib.widget.PagerSlidingTabStrip;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.fragment.gift.GiftListFragment;

public class GuildGiftListActivity extends BActivity {

    public static String EXTRA_MEMBER_LEVEL = "MEMBER_LEVEL";
    public static String EXTRA_GUILD_ID = "GUILD_ID";
    public static String EXTRA_TYPE = "ARGS_INT_TYPE";
    protected ViewGroup rootView;
    protected ViewPager viewPager;
    protected PagerSlidingTabStrip tabStrip;
    private FragmentStatePagerAdapter pagerAdapter;

    String guildId = "";
    /**
     * The default is replaced in initData by the Intent's value.
     */
    private String memberLevel = "20";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guild_gift;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViews();
        initData();
    }

    private void findViews() {
        rootView = (ViewGroup) findViewById(R.id.aty_guild_gift_root_view);
        viewPager = (ViewPager) findViewById(R.id.aty_guild_gift_viewPager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.aty_guild_gift_tabStrip);

    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        guildId = extras.getString(EXTRA_GUILD_ID);
        memberLevel = extras.getString(EXTRA_MEMBER_LEVEL);
        // The add icon and its listener are set only for member level "-1" or "10"; every level
        // gets the title.
        initTintBar(memberLevel.equals("-1") || memberLevel.equals("10"));

        pagerAdapter = new GiftPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Opens on the first tab, which is type 0.
        viewPager.setCurrentItem(0);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initTintBar(boolean showRightIcon) {

        if (showRightIcon) {
            setRightIcon(R.drawable.add);
            // rightImg1 is available from the base class after setRightIcon, and
            // AddGiftClickListener receives this activity.
            rightImg1.setOnClickListener(new AddGiftClickListener(this));
        }
        setLeftTextAction("公会礼包");
    }

    public class GiftPagerAdapter extends FragmentStatePagerAdapter {

        public GiftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the first title, and any other position gets the guild-gift title.
            return position == 0 ? "撸撸礼包" : "公会礼包";
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made on each call; the fragment reads the guild id and type from
            // its arguments.
            Fragment fragment = new GiftListFragment();
            // Position 1 maps to type 3 and position 0 to type 0. The value is stored under
            // EXTRA_TYPE, the same key GuildGameGiftListActivity reads its gift type from.
            int type = position == 1 ? 3 : 0;
            Bundle bundle = new Bundle();
            bundle.putString(GiftListFragment.ARGS_GUILD_ID, guildId);
            bundle.putInt(EXTRA_TYPE, type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}

/*
 * Shows a two-page guild gift screen: a ViewPager with an apply page and a detail page. The user
 * switches pages by swiping or by tapping one of two tab labels. initViews reads the guild id from
 * the launch intent, then finds the views, builds the pager and attaches the tab listeners, in
 * that order because the later steps use the views found first. Each tab carries its page index as
 * a string tag, which onClick parses and hands to the pager. Every touch event is also offered to
 * the TouchListener list before normal dispatch.
 */
package com.miverix.lulu.ui.activity.guild;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.guild.GuildGiftApplyFragment;
import com.miverix.lulu.ui.guild.GuildGiftDetailFragment;

import java.util.ArrayList;

/**
 * 公会礼包界面
 */
public class GuildGiftManageActivity extends BActivity implements View.OnClickListener {
    /**
     * Intent extra key for the guild id.
     */
    public static String GUILD_ID_KEY = "GUILD_ID";

    ViewGroup mainLayout;
    ViewPager pager;

    TextView applyTab;
    TextView detailTab;

    ImageView applyArrow;
    ImageView detailArrow;

    /**
     * Parallel arrays indexed by page position, 0 for apply and 1 for detail; they stay null until
     * setupPager fills them.
     */
    View tabs[];
    ImageView arrows[];

    private String guildId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guild_gift_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // getExtras() is dereferenced directly, so the activity must be started with extras; a
        // missing id extra leaves guildId null, and that null is what the pages receive.
        guildId = getIntent().getExtras().getString(GUILD_ID_KEY);

        initViews();
        setupPager();
        bindListeners();
    }

    private void initViews() {
        setLeftTextAction("礼包申请与管理");

        mainLayout = (ViewGroup) findViewById(R.id.aty_guild_gift_main);

        pager = (ViewPager) findViewById(R.id.aty_guild_gift_pager);

        applyTab = (TextView) findViewById(R.id.aty_guild_gift_tv_apply);
        detailTab = (TextView) findViewById(R.id.aty_guild_gift_tv_detail);

        applyArrow = (ImageView) findViewById(R.id.aty_guild_gift_manage_arrow);
        detailArrow = (ImageView) findViewById(R.id.aty_guild_gift_manage_arrow2);
    }

    private void setupPager() {
        tabs = new View[]{applyTab, detailTab};
        arrows = new ImageView[]{applyArrow, detailArrow};

        // The tags are page indexes as strings; onClick turns tag "1" on detailTab back into page
        // 1.
        applyTab.setTag("0");
        detailTab.setTag("1");

        pager.setAdapter(new GuildGiftPagerAdapter(getSupportFragmentManager()));

        pager.setOnPageChangeListener(new GuildGiftPageChangeListener(this));
        // Page 0 is shown first, so only its tab and arrow start selected.
        tabs[0].setSelected(true);
        arrows[0].setSelected(true);
    }

    private void bindListeners() {
        applyTab.setOnClickListener(this);
        detailTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Integer.valueOf needs a numeric tag, so only views tagged in setupPager may use this
        // listener.
        int index = Integer.valueOf(v.getTag().toString());
        pager.setCurrentItem(index);
    }

    private class GuildGiftPagerAdapter extends FragmentPagerAdapter {
        public GuildGiftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new GuildGiftApplyFragment();
                    break;
                case 1:
                    fragment = new GuildGiftDetailFragment();
                    break;
            }
            // Both pages get the same guild id under the key they read it by.
            Bundle data = new Bundle();
            data.putString(GuildGiftApplyFragment.SOCIATY_ID, guildId);

            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Delegating to super keeps the default POSITION_UNCHANGED, so notifyDataSetChanged
            // does not recreate the existing pages.
            return super.getItemPosition(object);
        }
    }

    public interface TouchListener {
        boolean handleTouch(MotionEvent event);
    }

    private ArrayList<TouchListener> touchListeners = new ArrayList<TouchListener>(
            10);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listeners' boolean results are ignored, so none of them can consume the event;
        // dispatch always continues to super.
        for (TouchListener listener : touchListeners) {
            listener.handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

}

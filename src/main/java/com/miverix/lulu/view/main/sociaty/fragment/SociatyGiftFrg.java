/*
 * Shows guild gift packs as two tabbed pages for one guild id. The id is read into mSociatyId and
 * passed to each page's factory. The titles and fragments are two parallel lists given to
 * GamePageAdapter, and the tab strip is then bound to the pager.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.widget.PagerSlidingTabStrip;
import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.discover.adapter.GamePageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会礼包
 */
public class SociatyGiftFrg extends AbsThemeFragment {

    @Restore("sociaty_id")
    protected long mSociatyId;

    @InjectView(R.id.tabs)
    protected PagerSlidingTabStrip mTabStrip;

    @InjectView(R.id.pager)
    protected ViewPager mViewPager;

    private List<String> mTitleList = new ArrayList<String>();

    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    private GamePageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_sociatygift;
    }

    @Override
    protected void afterCreate(Bundle state) {
        super.afterCreate(state);
        initView();
    }


    private void initView() {

        setTitle("礼包");

        // Titles and fragments are paired by index: index 0 is the privilege tab, and index 1 is
        // the guild-only tab.
        mTitleList.add("特权礼包");
        mTitleList.add("公会专属");
        mFragmentList.add(PrivilegeGiftFrg.getInstance(mSociatyId));
        mFragmentList.add(ProperGiftFrg.getInstance(mSociatyId));

        // The pages are managed by this fragment's child fragment manager, not by the activity's
        // manager.
        mAdapter = new GamePageAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // Bound after the adapter is set, so the strip can read the page titles from it.
        mTabStrip.setViewPager(mViewPager);
    }
}

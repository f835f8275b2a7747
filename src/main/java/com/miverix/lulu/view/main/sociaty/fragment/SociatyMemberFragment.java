/*
 * Shows a society's members across three tabs titled members, activity ranking and contribution
 * ranking. afterCreate first posts a guide event when the user's power codes include position
 * management or member removal. It then builds the titles, the three child fragments and the pager
 * in that order, because initPage hands both lists to GamePageAdapter.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.event.GuideEvent;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.discover.adapter.GamePageAdapter;
import com.miverix.lulu.view.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会成员(成员列表,活跃榜,贡献榜)
 */
public class SociatyMemberFragment extends AbsThemeFragment {

    @InjectView(R.id.tabs)
    protected PagerSlidingTabStrip mTableStrip;

    @Restore("index")
    protected int index;

    @Restore("ARGS_GROUP_ID")
    protected long mGroupId;

    @InjectView(R.id.pager)
    protected ViewPager mViewPager;

    private List<String> mTitleList;

    private List<Fragment> mFragmentList;

    private GamePageAdapter mAdapter;

    @Restore("sociaty_id")
    protected long sociaty_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sociaty_member;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("公会成员");
        // The power codes come from the app rather than a fresh request, and the guide event is
        // posted as sticky.
        if (DragonApp.INSTANCE.getPowerCodes().contains("Sociaty_Position_Manage") || DragonApp.INSTANCE.getPowerCodes().contains("Sociaty_Member_Remove")) {
            EventBus.getDefault().postSticky(new GuideEvent(R.mipmap.guide_manager));
        }
        initTitleInfo();
        initFragment();
        initPage();
    }

    private void initTitleInfo() {
        mTitleList = new ArrayList<>();
        mTitleList.add("成员");
        mTitleList.add("活跃榜");
        mTitleList.add("贡献榜");
    }

    private void initPage() {
        mAdapter = new GamePageAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mAdapter);
        mTableStrip.setViewPager(mViewPager);
        // Only a restored index of 1 moves the pager; 0 or any other value leaves it on the first
        // tab.
        if (index == 1) {
            mViewPager.setCurrentItem(index);
        }
        // A limit of 3 covers both neighbours of any current page, so all three tabs stay created
        // while switching between them.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        SociatyMemberListFragment fragment = new SociatyMemberListFragment();
        // The first tab gets the society and group ids plus IS_ORDER set to true. The two ranking
        // tabs are built from MemberListFragment with arguments 1 and 2 and the society id, added
        // in the same order as the titles.
        Bundle arguments = new BundleWidth().with("sociaty_id", sociaty_id).with("ARGS_GROUP_ID", mGroupId)
                .with("IS_ORDER", true).get();
        fragment.setArguments(arguments);
        mFragmentList.add(fragment);
        mFragmentList.add(MemberListFragment.getInstance(1, sociaty_id));
        mFragmentList.add(MemberListFragment.getInstance(2, sociaty_id));
    }
}

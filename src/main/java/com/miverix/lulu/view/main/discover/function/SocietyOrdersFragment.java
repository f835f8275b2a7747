/*
 * Shows the society ranking screen as three tabs, each holding an OrderFragment for order 0, 1 or
 * 2, in a ViewPager whose tab strip takes its labels from a matching list of titles. afterCreate
 * sets the title and then builds the titles, the fragments and the adapter in that order, because
 * initData needs both lists. Leaving the screen posts a SociatyEvent.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.obsadex.android.artemis.event.EventBus;
import com.miverix.lulu.R;
import com.miverix.lulu.event.SociatyEvent;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.discover.adapter.GamePageAdapter;
import com.miverix.lulu.view.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SocietyOrdersFragment extends AbsThemeFragment {

    @InjectView(R.id.tabs)
    protected PagerSlidingTabStrip pagerSlidingTabStrip;
    @InjectView(R.id.pager)
    protected ViewPager viewPager;

    private GamePageAdapter pageAdapter;
    private List<Fragment> fragmentList;
    /**
     * Each title sits at the same index as its fragment in fragmentList, so the first label names
     * the order-0 list, and so on.
     */
    private List<String> stringList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_society_order;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("公会排行榜");
        initStringList();
        initFragmentList();
        initData();
    }

    private void initStringList() {
        stringList = new ArrayList<>();
        stringList.add("活跃榜");
        stringList.add("人气榜");
        stringList.add("新锐榜");
    }

    private void initFragmentList() {
        fragmentList = new ArrayList<>();
        fragmentList.add(OrderFragment.getInstance(0));
        fragmentList.add(OrderFragment.getInstance(1));
        fragmentList.add(OrderFragment.getInstance(2));
    }

    @Override
    public void onPause() {
        super.onPause();
        // A SociatyEvent is posted each time this fragment pauses, whether it is being hidden or
        // closed.
        EventBus.getDefault().post(new SociatyEvent());
    }

    private void initData() {
        // The pages are fragments nested inside this one, so the adapter is given the child
        // fragment manager.
        pageAdapter = new GamePageAdapter(getChildFragmentManager(), stringList, fragmentList);
        viewPager.setAdapter(pageAdapter);
        pagerSlidingTabStrip.setViewPager(viewPager);
        // With three pages, a limit of 3 keeps every page in memory, so each OrderFragment loads
        // its list once and not again on every swipe.
        viewPager.setOffscreenPageLimit(3);
    }
}

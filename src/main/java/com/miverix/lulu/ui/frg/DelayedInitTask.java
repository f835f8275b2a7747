/*
 * Supplies MyFragment's info pager with its pages from the list given at construction, showing one
 * fragment per page in list order.
 */
package com.miverix.lulu.ui.frg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * MyFragment's info pager: one page per fragment, in the list's order.
 */
class DelayedInitTask extends FragmentPagerAdapter {

    private final MyFragment fragment;
    /**
     * The list is held as passed, so getItem and getCount follow any later change to it.
     */
    private final List<Fragment> fragments;

    DelayedInitTask(MyFragment fragment, FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.fragment = fragment;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the first fragment in the list; the pager never asks for a position at or
        // past getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

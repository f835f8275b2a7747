package com.miverix.lulu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The main screen's pages, one fragment a tab, in the list's order. A page whose fragment was
 * replaced in the list is made again on notifyDataSetChanged.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}

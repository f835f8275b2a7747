/*
 * Feeds InfomationActivity's ViewPager. Page i is fragments[i], and its tab title is titles[i].
 * The two lists are held as given, not copied.
 */
package com.miverix.lulu.ui.aty.community;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * InfomationActivity's pages: one news list per category, its name the tab's title.
 */
class ProfileClickListener extends FragmentPagerAdapter {

    /**
     * Read in parallel with fragments by position, so it needs at least as many entries as
     * fragments has.
     */
    private final List<String> titles;
    private final List<Fragment> fragments;

    ProfileClickListener(FragmentManager manager, List<String> titles, List<Fragment> fragments) {
        super(manager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone. With two fragments but one title,
        // getPageTitle(1) would fail.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

/*
 * Serves a caller-supplied list of fragments to a parallax pager and gives the first three pages
 * fixed titles. The mixture count goes straight to the ParallaxFragmentPagerAdapter base. The list
 * and the titles must line up: getItem indexes the list directly, while getPageTitle knows only
 * positions 0 to 2.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miverix.lulu.view.widget.parallaxviewpager.ParallaxFragmentPagerAdapter;

import java.util.List;

/**
 * viewPager&fragment适配器
 */
public class ViewPagerAdapter extends ParallaxFragmentPagerAdapter {

    /**
     * Stored as given, not copied, so the caller's list decides the pages.
     */
    private List<Fragment> mFrgList;

    public ViewPagerAdapter(FragmentManager fm, int mixtureCount, List<Fragment> fList) {
        super(fm, mixtureCount);
        this.mFrgList = fList;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below the list size, or List.get throws IndexOutOfBoundsException.
        return mFrgList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String charSequenceTitle;
        switch (position) {
            case 0:
                charSequenceTitle = "游戏下载";
                break;
            case 1:
                charSequenceTitle = "礼包福利";
                break;
            case 2:
                charSequenceTitle = "游戏资讯";
                break;
            default:
                // Any position beyond 2 has no title, so a fourth fragment in the list would break
                // tab labelling.
                throw new IllegalArgumentException("wrong position for the fragment in vehicle page");
        }
        return charSequenceTitle;
    }

}

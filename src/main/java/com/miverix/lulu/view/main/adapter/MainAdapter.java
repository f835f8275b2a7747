/*
 * Pages a caller-supplied list of fragments, with getItem and getCount reading that list directly.
 * getItemPosition answers POSITION_NONE for SociatyBeforeFragment and SociatyAfterFragment, so
 * notifyDataSetChanged makes the pager drop and rebuild those pages. Every other page keeps the
 * parent's answer.
 */
package com.miverix.lulu.view.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyBeforeFragment;

import java.util.List;

public class MainAdapter extends UFragmentStatePagerAdapter {

    private List<Fragment> mPagers;

    public MainAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mPagers = list;
    }

    @Override
    public Fragment getItem(int i) {
        return mPagers.get(i);
    }


    @Override
    public int getCount() {
        return mPagers.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Class names are compared exactly, so a subclass of either fragment falls through to the
        // parent's answer.
        if (object.getClass().getName().equals(SociatyBeforeFragment.class.getName())
                || object.getClass().getName().equals(SociatyAfterFragment.class.getName())) {
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }


    }


}

/*
 * Hosts three child fragments (messages, hall content, guild) and switches between them with three
 * TextView tabs. init creates each fragment once and stores it as the tag of its tab, so a click
 * only reads the tag and swaps that fragment into R.id.content. onClick clears the selected state
 * of every tab, and changeFragment then marks the clicked one. The hot tab is shown first.
 */
package com.miverix.lulu.ui.hall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.guild.GuildFragment;
import com.miverix.lulu.ui.message.MessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:消息-互动
 */
public class MainHallFragment extends BaseFragment implements View.OnClickListener {
    private FragmentManager mFragmentManager;
    private List<BaseFragment> mListFragment;

    private TextView tv_message, tv_hot, tv_guild;
    private List<TextView> listButtonGroup;

    public MainHallFragment() {
        super(R.layout.fragment_main_hall);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child fragment manager nests the swapped fragments inside this fragment's own view.
        mFragmentManager = getChildFragmentManager();
        init();
    }

    private void init() {
        // Each fragment instance is created once, and each switch reuses it instead of building a
        // new one.
        mListFragment = new ArrayList<BaseFragment>(3);
        mListFragment.add(new MessageFragment());
        mListFragment.add(new HallContentFragment());
        mListFragment.add(new GuildFragment());

        tv_guild = (TextView) getView().findViewById(R.id.guild);
        tv_hot = (TextView) getView().findViewById(R.id.hot);
        tv_message = (TextView) getView().findViewById(R.id.message);

        // changeFragment finds each tab's fragment through these tags.
        tv_message.setTag(mListFragment.get(0));
        tv_hot.setTag(mListFragment.get(1));
        tv_guild.setTag(mListFragment.get(2));

        listButtonGroup = new ArrayList<TextView>(3);
        listButtonGroup.add(tv_message);
        listButtonGroup.add(tv_hot);
        listButtonGroup.add(tv_guild);

        tv_guild.setOnClickListener(this);
        tv_hot.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        // Opens on the hall content fragment and marks its tab as selected.
        changeFragment(tv_hot);
    }

    @Override
    public void onClick(View v) {
        v.requestFocusFromTouch();

        // Every tab is cleared before changeFragment selects only the clicked one.
        for (TextView textView : listButtonGroup) {
            textView.setSelected(false);
        }

        if (v instanceof TextView) {
            changeFragment(v);
        }
    }

    private void changeFragment(View v) {
        if (v.getTag() instanceof BaseFragment) {
            BaseFragment f = (BaseFragment) v.getTag();
            if (f != null) {
                // executePendingTransactions runs the replace at once, so the new fragment is in
                // place before the tab is marked selected.
                mFragmentManager.beginTransaction().replace(R.id.content, f).commit();
                mFragmentManager.executePendingTransactions();
                v.setSelected(true);
            }
        }
    }

    /**
     * Mirrors mListFragment and reports a count of 0 while that list is null.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mListFragment != null ? mListFragment.get(position) : null;
        }

        @Override
        public int getCount() {
            return mListFragment == null ? 0 : mListFragment.size();
        }
    }
}

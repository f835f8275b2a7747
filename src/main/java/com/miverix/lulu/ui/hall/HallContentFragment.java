/*
 * Hosts a three-page ViewPager of post lists under a TabLNavLayout tab strip and keeps the two in
 * step. Tab selection moves the pager, and page selection moves the tab highlight, so either
 * control drives the other. Pages are built by FragmentAdapter, and each gets type 1 plus a
 * sub_type of 1, 2 or 3 according to its position.
 */
package com.miverix.lulu.ui.hall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.post.DisclosePostFragment;
import com.miverix.lulu.ui.post.HotPostFragment;
import com.miverix.lulu.widget.TabLNavLayout;

import java.util.ArrayList;
import java.util.List;

public class HallContentFragment extends BaseFragment {

    private TextView mHot;
    private TextView mBest;
    private TextView mCollent;
    private ViewPager mViewPager;
    private FragmentPagerAdapter mFragmentPager;
    /**
     * Holds the three tab labels in page order best, hot, collent; filled by initButton.
     */
    private List<TextView> buttonGroup;
    private int current = 0;
    private TabLNavLayout mViewGroup;

    public HallContentFragment() {
        super(R.layout.layout_hot_message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        mHot = (TextView) getView().findViewById(R.id.hot_message_tv_hot);
        mBest = (TextView) getView().findViewById(R.id.hot_message_tv_best);
        mCollent = (TextView) getView().findViewById(
                R.id.hot_message_tv_amusement);
        mViewGroup = (TabLNavLayout) getView().findViewById(R.id.button_group);
        mViewGroup.setOnSelectedIndexChangedListener(new TabLNavLayout.OnSelectedIndexChangedListener() {
            @Override
            public void onSelectedIndexChanged(View v, int selectedIndex) {
                // Reads mViewPager only when a tab is picked, by which time initView has assigned
                // it below.
                mViewPager.setCurrentItem(selectedIndex);
            }
        });
        mViewPager = (ViewPager) getView().findViewById(R.id.viewpager);
        // A limit of 3 covers every other page of the three, so no page is destroyed while
        // swiping.
        mViewPager.setOffscreenPageLimit(3);
        // 添加tab选中监听
        mFragmentPager = new FragmentAdapter(getChildFragmentManager());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageSelected(int index) {
                // Syncs the tab strip when the user swipes.
                mViewGroup.setSelectedIndex(index);
            }
        });
        mViewPager.setAdapter(mFragmentPager);
        initButton();
    }


    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem; a larger count would reach getItem with no matching
            // case and a null fragment.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            // Each position maps to type 1 and a sub_type one higher than the position, e.g.
            // position 2 gives sub_type 3 on a DisclosePostFragment.
            int type = 0, sub_type = 0;
            switch (position) {
                case 0:
                    fragment = new HallMessageFragment();
                    type = 1;
                    sub_type = 1;
                    break;
                case 1:
                    type = 1;
                    sub_type = 2;
                    fragment = new HotPostFragment();
                    break;
                case 2:
                    type = 1;
                    sub_type = 3;
                    fragment = new DisclosePostFragment();
                    break;
            }
            bundle.putInt("type", type);
            bundle.putInt("sub_type", sub_type);
            fragment.setArguments(bundle);

            return fragment;
        }
    }

    private void initButton() {
        // Builds the label list in page order, then moves the pager to page current, which starts
        // at 0.
        buttonGroup = new ArrayList<>(3);

        buttonGroup.add(mBest);
        buttonGroup.add(mHot);
        buttonGroup.add(mCollent);

        // 初始当前位置
        mViewPager.setCurrentItem(current);

    }
}

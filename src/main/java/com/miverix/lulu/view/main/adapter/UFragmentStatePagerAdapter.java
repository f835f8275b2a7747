/*
 * An abstract FragmentStatePagerAdapter base that only passes the FragmentManager up; subclasses
 * supply getItem and getCount.
 */
package com.miverix.lulu.view.main.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 主界面各页的适配器基类：页面按位置取 Fragment，getItemPosition 返回 POSITION_NONE 的页在
 * notifyDataSetChanged 时重建
 */
public abstract class UFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public UFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}

package com.miverix.lulu.ui.frg;

import android.support.v4.view.ViewPager;

import com.miverix.lulu.R;

/**
 * Marks the dot of MyFragment's info page that is shown: dot1 for page 0, dot2 for page 1.
 */
class AvatarHandler extends ViewPager.SimpleOnPageChangeListener {

    private final MyFragment fragment;

    AvatarHandler(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.dot1.setBackgroundResource(position == 0 ? R.drawable.my_dot_selected : R.drawable.dot);
        fragment.dot2.setBackgroundResource(position == 1 ? R.drawable.my_dot_selected : R.drawable.dot);
    }
}

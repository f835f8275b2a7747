/*
 * Starts the lottery dial from GiftFragment's activity when the lottery button is clicked.
 */
package com.miverix.lulu.ui.frg;

import android.view.View;

import com.miverix.lulu.ui.aty.rotary.RotaryTableActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * GiftFragment's lottery button: the lottery dial.
 */
class LuckyClickListener implements View.OnClickListener {

    private final GiftFragment fragment;

    LuckyClickListener(GiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click's view is not used; every click starts the same screen.
        ActivityLauncher.start(fragment.activity, RotaryTableActivity.class);
    }
}

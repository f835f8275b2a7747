package com.miverix.lulu.ui.base;

import android.view.View;

/**
 * Goes back from a BNoBarActivity screen (closes it) when the left of its top bar is tapped.
 */
class TopLeftBackListener implements View.OnClickListener {

    private final BNoBarActivity activity;

    TopLeftBackListener(BNoBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

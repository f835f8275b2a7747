/*
 * A click listener that hands the click to BaiduMapActivity.back, passing on the tapped view.
 */
package com.miverix.lulu.ui.aty.contact;

import android.view.View;

/**
 * BaiduMapActivity's back button: closes the map (BaiduMapActivity.back).
 */
class BaseClickHolder implements View.OnClickListener {

    private final BaiduMapActivity activity;

    BaseClickHolder(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back(v);
    }
}

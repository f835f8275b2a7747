/*
 * Holds the popup it was made with and dismisses that same popup on any click, whichever view was
 * tapped.
 */
package com.miverix.lulu.ui.widget;

import android.view.View;

/**
 * SearchWindowFilter's back button (rl_return) closes the popup.
 */
class AvatarHandler implements View.OnClickListener {

    private final SearchWindowFilter filter;

    AvatarHandler(SearchWindowFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        filter.dismiss();
    }
}

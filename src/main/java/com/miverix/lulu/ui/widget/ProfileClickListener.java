package com.miverix.lulu.ui.widget;

import android.view.View;

/**
 * A tap on PopupWindowFilter's backdrop, outside its list or grid, closes the popup.
 */
class ProfileClickListener implements View.OnClickListener {

    private final PopupWindowFilter filter;

    ProfileClickListener(PopupWindowFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        filter.dismiss();
    }
}

package com.miverix.lulu.ui.widget;

import android.view.View;

/**
 * A tap on SociatyWindowFilter's menu (its backdrop or one of its entries) closes it.
 */
class SociatyClickListener implements View.OnClickListener {

    private final SociatyWindowFilter filter;

    SociatyClickListener(SociatyWindowFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        filter.dismiss();
    }
}

package com.miverix.lulu.ui.widget;

import android.view.View;

/**
 * A tap on SearchWindowFilter's backdrop, outside its box and rows, closes the popup.
 */
class NeedFlushReceiver implements View.OnClickListener {

    private final SearchWindowFilter filter;

    NeedFlushReceiver(SearchWindowFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        filter.dismiss();
    }
}

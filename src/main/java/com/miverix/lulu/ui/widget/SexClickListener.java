package com.miverix.lulu.ui.widget;

import android.view.View;

/**
 * Hands a tap on a SearchLayout's search button to its onClick.
 */
class SexClickListener implements View.OnClickListener {

    private final SearchLayout target;

    SexClickListener(SearchLayout$$ViewInjector<?> injector, SearchLayout target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClick();
    }
}

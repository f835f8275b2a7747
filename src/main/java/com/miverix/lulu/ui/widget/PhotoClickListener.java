package com.miverix.lulu.ui.widget;

import android.view.View;

/**
 * Hands a tap on a SearchLayout's clear icon to its clearContent.
 */
class PhotoClickListener implements View.OnClickListener {

    private final SearchLayout target;

    PhotoClickListener(SearchLayout$$ViewInjector<?> injector, SearchLayout target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.clearContent();
    }
}

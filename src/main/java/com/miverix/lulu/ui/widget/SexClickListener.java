package com.miverix.lulu.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.view.widget.SearchLayout;

/**
 * Calls SearchLayout.onClick when the view that SearchLayout$$ViewInjector binds it to is clicked.
 * SearchLayout is the kept copy (view.widget), whose search button click is onClick(View).
 */
class SexClickListener extends DebouncingOnClickListener {

    private final SearchLayout target;

    SexClickListener(SearchLayout target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}

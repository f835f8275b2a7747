package com.miverix.lulu.ui.aty.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SubmitArticleActivity.takeEmo when the view that SubmitArticleActivity$$ViewInjector binds it to is clicked.
 */
class SexClickListener extends DebouncingOnClickListener {

    private final SubmitArticleActivity target;

    SexClickListener(SubmitArticleActivity$$ViewInjector<?> injector, SubmitArticleActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.takeEmo();
    }
}

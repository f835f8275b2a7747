package com.miverix.lulu.ui.aty.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SubmitArticleActivity.takePhoto when the view that SubmitArticleActivity$$ViewInjector binds it to is clicked.
 */
class NeedFlushReceiver extends DebouncingOnClickListener {

    private final SubmitArticleActivity target;

    NeedFlushReceiver(SubmitArticleActivity$$ViewInjector<?> injector, SubmitArticleActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.takePhoto();
    }
}

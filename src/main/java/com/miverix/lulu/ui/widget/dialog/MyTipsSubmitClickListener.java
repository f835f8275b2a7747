package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls MyTipsActivity.SubmitListen when the view that MyTipsActivity$$ViewInjector binds it to is clicked.
 */
class MyTipsSubmitClickListener extends DebouncingOnClickListener {

    private final MyTipsActivity target;

    MyTipsSubmitClickListener(MyTipsActivity$$ViewInjector<?> injector, MyTipsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.SubmitListen();
    }
}

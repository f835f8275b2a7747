package com.miverix.lulu.ui.aty.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls ForumUserDetail.sendMsg when the view that ForumUserDetail$$ViewInjector binds it to is clicked.
 */
class CollectListCallback extends DebouncingOnClickListener {

    private final ForumUserDetail target;

    CollectListCallback(ForumUserDetail$$ViewInjector<?> injector, ForumUserDetail target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.sendMsg();
    }
}

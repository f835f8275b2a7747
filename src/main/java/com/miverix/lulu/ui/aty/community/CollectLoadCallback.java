package com.miverix.lulu.ui.aty.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls ForumUserDetail.addFriends when the view that ForumUserDetail$$ViewInjector binds it to is clicked.
 */
class CollectLoadCallback extends DebouncingOnClickListener {

    private final ForumUserDetail target;

    CollectLoadCallback(ForumUserDetail$$ViewInjector<?> injector, ForumUserDetail target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.addFriends();
    }
}

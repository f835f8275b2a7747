package com.miverix.lulu.ui.activity.user;

import com.prinetra.im.imservice.support.GroupUpdateListener;

/**
 * The user page's link to the IM service: the page keeps the service once it is bound.
 */
class UserDetailImListener extends GroupUpdateListener {

    private final UserDetailActivity activity;

    UserDetailImListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        activity.imService = getIMService();
    }
}

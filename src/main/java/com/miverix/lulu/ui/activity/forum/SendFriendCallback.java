/*
 * On success, the image at the screen's stored imageUrl is loaded into its avatar view; the
 * content of the reply is not read.
 */
package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.miverix.lulu.utils.ImageLoader2;

/**
 * The user's photo address answered: the photo is shown.
 */
class SendFriendCallback implements ResponseListener {

    private final ForumUserDetail activity;

    SendFriendCallback(ForumUserDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ImageLoader2.display(activity, activity.imageUrl, activity.avatarView);
    }
}

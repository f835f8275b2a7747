package com.miverix.lulu.ui.aty.search;

import android.os.Bundle;
import android.view.View;

import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.aty.contact.UserFriendActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * A found member tapped in SearchUserActivity opens the member's page (the row's tag is the
 * member), with the extras that page reads.
 */
class UserItemListener implements ItemClickPackage.ItemClickListener {

    private final SearchUserActivity activity;

    UserItemListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        User user = (User) view.getTag();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", String.valueOf(user.getId()));
        bundle.putString("NICK_NAME", user.getMember_nick_name());
        bundle.putString("USER_PHOTO", user.getMember_photo());
        ActivityLauncher.start(activity, UserFriendActivity.class, bundle);
    }
}

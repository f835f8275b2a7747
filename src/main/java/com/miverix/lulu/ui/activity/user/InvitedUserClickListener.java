/*
 * Handles taps in the invited-friends list. The tapped User's IM id is matched against the
 * activity's invitedUsers entities. Its name, IM id and the match flag then go to the user detail
 * screen as extras.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.prinetra.im.db.entity.UserEntity;
import com.miverix.lulu.http.model.User;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * A tapped invited friend opens the user's details; one already among the member's contacts shows
 * no add button there.
 */
class InvitedUserClickListener implements AdapterView.OnItemClickListener {

    private final AlreadyInviteActivity activity;

    InvitedUserClickListener(AlreadyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        User user = (User) parent.getItemAtPosition(position);
        boolean contact = false;
        for (UserEntity entity : activity.invitedUsers) {
            // The |= keeps the flag once it is set, and the loop scans the whole list. An empty
            // list leaves it false; peer ids 5 and 9 with im id 9 give true.
            contact |= entity.getPeerId() == user.getIm_id();
        }
        Bundle bundle = new Bundle();
        bundle.putString(UserDetailActivity.EXTRA_USER_NAME, user.getMember_nick_name());
        bundle.putInt(UserDetailActivity.EXTRA_IM_ID, user.getIm_id());
        bundle.putBoolean(UserDetailActivity.EXTRA_FROM_ALREADY, contact);
        ActivityLauncher.start(activity, UserDetailActivity.class, bundle);
    }
}

/*
 * Overrides only onSuccess of MemberChangeCallback, so errors still toast the message. Success
 * opens the member's profile instead of resetting and reloading the list.
 */
package com.miverix.lulu.ui.activity.guild;

import android.os.Bundle;

import com.prinetra.lib.net.DbQuery;
import com.miverix.lulu.http.model.Member;
import com.miverix.lulu.ui.activity.user.UserDetailActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The member's info arrived: his profile opens.
 */
class MemberInfoCallback extends MemberChangeCallback {

    MemberInfoCallback(MemberListActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        Member member = dbQuery.getObject(Member.class, null);
        // A reply with no member object opens nothing and shows nothing.
        if (member == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Only the nickname and the IM id are passed to UserDetailActivity.
        bundle.putString(UserDetailActivity.EXTRA_USER_NAME, member.getMember_nick_name());
        bundle.putInt(UserDetailActivity.EXTRA_IM_ID, member.getIm_id());
        ActivityLauncher.start(activity, UserDetailActivity.class, bundle);
    }
}

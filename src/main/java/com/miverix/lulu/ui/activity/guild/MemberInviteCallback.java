package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.util.ToastUtils;

/**
 * The invitations were sent: the reply's message is shown and the invite list closes.
 */
class MemberInviteCallback extends MemberChangeCallback {

    MemberInviteCallback(MemberListActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, dbQuery.getErrorMessage());
        activity.finish();
    }
}

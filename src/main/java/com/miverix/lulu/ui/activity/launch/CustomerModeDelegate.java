/*
 * Handles the guest login reply on the launch screen. The parsed IMUser is logged into the
 * UserSession singleton, the main screen starts and the launch screen finishes. A missing user, an
 * error or a failure only shows a toast, and the screen stays.
 */
package com.miverix.lulu.ui.activity.launch;

import com.prinetra.im.db.entity.IMUser;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.ui.activity.MainActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The guest account: logged in, then the main screen.
 */
class CustomerModeDelegate implements ResponseListener {

    private final LaunchActivity activity;

    CustomerModeDelegate(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        IMUser user = dbQuery.parseObject(IMUser.class);
        if (user == null) {
            ToastUtils.show(activity, "进入失败");
            return;
        }
        // Login comes before the start, so the session is already set when MainActivity is
        // launched.
        UserSession.getInstance().login(user);
        ActivityLauncher.start(activity, MainActivity.class);
        activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.show(activity, message);
    }
}

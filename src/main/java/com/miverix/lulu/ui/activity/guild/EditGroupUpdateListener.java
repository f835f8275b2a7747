package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;

import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The guild was dissolved while its settings were open: say so, go back to the main screen.
 */
class EditGroupUpdateListener extends GroupUpdateListener {

    private final SociatyEditActivity activity;

    EditGroupUpdateListener(SociatyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dissolveGroup() {
        ToastUtils.show(activity, "公会已解散");
        activity.sendBroadcast(new Intent("ui_main_back"));
        activity.finish();
    }
}

package com.miverix.lulu.ui.base;

import android.content.DialogInterface;

import com.miverix.lulu.ui.event.ExitSociatyEvent;
import com.miverix.lulu.ui.utils.EventBusHelper;

/**
 * Once the member confirms that they left the guild, tells the screens (ExitSociatyEvent) so
 * they drop the guild.
 */
class ExitGuildListener implements DialogInterface.OnClickListener {

    private final BaseActivity activity;

    ExitGuildListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EventBusHelper.getInstance().post(new ExitSociatyEvent());
    }
}

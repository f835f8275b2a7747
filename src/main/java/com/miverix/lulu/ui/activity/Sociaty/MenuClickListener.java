package com.miverix.lulu.ui.activity.Sociaty;

import android.view.View;

/**
 * The title bar's menu icon: the owner's game menu.
 */
class MenuClickListener implements View.OnClickListener {

    private final SociatyGameDownloadActivity activity;

    MenuClickListener(SociatyGameDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuDialog.show();
    }
}

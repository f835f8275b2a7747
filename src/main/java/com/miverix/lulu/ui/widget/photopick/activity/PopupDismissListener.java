package com.miverix.lulu.ui.widget.photopick.activity;

import android.view.View;

/**
 * MainPhotoActivity's menu: its backdrop and its cancel button close it.
 */
class PopupDismissListener implements View.OnClickListener {

    private final MainPhotoActivity activity;

    PopupDismissListener(MainPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}

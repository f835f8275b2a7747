package com.miverix.lulu.ui.widget.photopick.activity;

import android.view.Gravity;
import android.view.View;

/**
 * Opens MainPhotoActivity's menu (camera, all photos, cancel) at the bottom of the screen.
 */
class OpenPopupListener implements View.OnClickListener {

    private final MainPhotoActivity activity;

    OpenPopupListener(MainPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
    }
}

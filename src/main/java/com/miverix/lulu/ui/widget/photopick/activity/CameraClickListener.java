/*
 * A tap in MainPhotoActivity's popup menu closes the menu, then asks the activity to open the
 * camera.
 */
package com.miverix.lulu.ui.widget.photopick.activity;

import android.view.View;

/**
 * MainPhotoActivity's menu: takes a photo with the camera.
 */
class CameraClickListener implements View.OnClickListener {

    private final MainPhotoActivity activity;

    CameraClickListener(MainPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.openCamera();
    }
}

package com.miverix.lulu.ui.widget.photopick.activity;

import android.content.Intent;
import android.view.View;

/**
 * MainPhotoActivity's menu: chooses among all the photos on the device (ImageFileActivity).
 */
class AllAlbumsClickListener implements View.OnClickListener {

    private final MainPhotoActivity activity;

    AllAlbumsClickListener(MainPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.startActivity(new Intent(activity, ImageFileActivity.class));
    }
}

package com.miverix.lulu.ui.widget.photopick.activity;

import android.content.Intent;
import android.view.View;

/**
 * ImageFileActivity's done button: back to MainPhotoActivity with the photos chosen.
 */
class OpenAlbumListener implements View.OnClickListener {

    private final ImageFileActivity activity;

    OpenAlbumListener(ImageFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainPhotoActivity.class));
    }
}

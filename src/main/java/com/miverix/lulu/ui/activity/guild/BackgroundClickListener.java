/*
 * Opens the picture picker for the guild banner; the result comes back to SociatyEditActivity
 * under the request code REQUEST_BACKGROUND.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.view.View;

import com.miverix.lulu.ui.widget.dialog.DialogPicActivity;

/**
 * Picks the banner: the picture picker returns the picked file's path.
 */
class BackgroundClickListener implements View.OnClickListener {

    private final SociatyEditActivity activity;

    BackgroundClickListener(SociatyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, DialogPicActivity.class), SociatyEditActivity.REQUEST_BACKGROUND);
    }
}

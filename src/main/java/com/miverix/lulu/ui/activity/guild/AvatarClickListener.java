package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.view.View;

import com.miverix.lulu.ui.widget.dialog.DialogPicActivity;

/**
 * Picks the avatar: the picture picker returns the picked file's path.
 */
class AvatarClickListener implements View.OnClickListener {

    private final SociatyEditActivity activity;

    AvatarClickListener(SociatyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, DialogPicActivity.class), 103);
    }
}

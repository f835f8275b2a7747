/*
 * Uses the gift adapter's editing flag, shared with the edit button and the submit reply, to
 * choose between leaving edit mode and finishing.
 */
package com.miverix.lulu.ui.activity.user;

import android.view.View;

/**
 * The header's left text: leaves edit mode, else closes the screen.
 */
class MyGiftLeftClickListener implements View.OnClickListener {

    private final MyGiftActivity activity;

    MyGiftLeftClickListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.giftAdapter.isEditing()) {
            activity.giftAdapter.setEditing(false);
            // Resets the right label to match the non-editing state.
            activity.rightTvText.setText("编辑");
        } else {
            activity.finish();
        }
    }
}

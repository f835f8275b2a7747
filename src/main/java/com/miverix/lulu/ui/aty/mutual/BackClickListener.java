package com.miverix.lulu.ui.aty.mutual;

import android.app.Activity;
import android.view.View;

/**
 * Closes the comments screen when its title bar is tapped.
 */
class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

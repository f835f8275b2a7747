package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

/**
 * Hides SociatyGameEditActivity's strip of picks while the search box is being typed in.
 */
class DelayedInitTask implements View.OnFocusChangeListener {

    private final SociatyGameEditActivity activity;

    DelayedInitTask(SociatyGameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.selectGameView.setVisibility(View.GONE);
        }
    }
}

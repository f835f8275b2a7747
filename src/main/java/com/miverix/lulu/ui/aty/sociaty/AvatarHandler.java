package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

/**
 * The confirm button of SociatyGameEditActivity opened while creating a guild: hands the picks
 * back.
 */
class AvatarHandler implements View.OnClickListener {

    private final SociatyGameEditActivity activity;

    AvatarHandler(SociatyGameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnResult();
    }
}

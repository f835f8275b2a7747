package com.miverix.lulu.ui.aty.my;

import android.view.View;

/**
 * Shows MyActivity's menu, which showMenu built, when its push button is clicked.
 */
class TypeFourHandler implements View.OnClickListener {

    private final MyActivity activity;

    TypeFourHandler(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuDialog.show();
    }
}

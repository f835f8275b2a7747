package com.miverix.lulu.ui.aty.my;

import android.view.View;
import android.widget.AdapterView;

/**
 * Closes MyActivity's menu when one of its items is tapped.
 */
class PushSwitch implements AdapterView.OnItemClickListener {

    private final MyActivity activity;

    PushSwitch(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.menuDialog.dismiss();
    }
}

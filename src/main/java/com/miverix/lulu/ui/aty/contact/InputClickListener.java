package com.miverix.lulu.ui.aty.contact;

import android.view.View;

/**
 * A tap on ChatActivity's text box: the list goes to the last message and the panel closes
 * (ChatActivity.editClick).
 */
class InputClickListener implements View.OnClickListener {

    private final ChatActivity activity;

    InputClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editClick(v);
    }
}

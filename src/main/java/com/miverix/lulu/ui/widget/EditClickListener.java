package com.miverix.lulu.ui.widget;

import android.view.View;

/**
 * A tap on the text field of a ForumInputBox closes the expression panel, so the keyboard takes
 * its place.
 */
class EditClickListener implements View.OnClickListener {

    private final ForumInputBox box;

    EditClickListener(ForumInputBox box) {
        this.box = box;
    }

    @Override
    public void onClick(View v) {
        box.more.setVisibility(View.GONE);
    }
}

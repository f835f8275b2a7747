/*
 * When the clear control is tapped, empties SearchGuildActivity's search field by setting its text
 * to the empty string.
 */
package com.miverix.lulu.ui.activity.guild;

import android.view.View;

/**
 * Clears the search box.
 */
class ClearSearchClickListener implements View.OnClickListener {

    private final SearchGuildActivity activity;

    ClearSearchClickListener(SearchGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mEditText.setText("");
    }
}

package com.miverix.lulu.ui.adapters;

import android.view.View;

/**
 * Hands a tap on the follow-settings button of one followed game to the adapter's click
 * listener, with the button as the view, so the screen can tell it from a tap on the row.
 */
class FocuseSetClickListener implements View.OnClickListener {

    private final MyFocuseAdapter adapter;
    private final int position;

    FocuseSetClickListener(MyFocuseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(v, position);
        }
    }
}

package com.miverix.lulu.ui.aty.mutual;

import android.support.v7.widget.RecyclerView;

/**
 * Closes NewsListActivity's keyboard once the news list is dragged.
 */
class CancelRaiseCallback extends RecyclerView.OnScrollListener {

    private final NewsListActivity activity;

    CancelRaiseCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the drag state counts, so the keyboard is hidden when the user starts dragging, not
        // when a fling settles or the list is scrolled from code.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.inputBox.hideKeyboard();
        }
    }
}

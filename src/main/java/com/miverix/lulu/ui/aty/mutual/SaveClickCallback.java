/*
 * Hides OfficalNewsListActivity's input keyboard as soon as the user starts dragging the news
 * list; the settling and idle scroll states leave the keyboard alone.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.support.v7.widget.RecyclerView;

/**
 * Closes OfficalNewsListActivity's keyboard once the news list is dragged.
 */
class SaveClickCallback extends RecyclerView.OnScrollListener {

    private final OfficalNewsListActivity activity;

    SaveClickCallback(OfficalNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.inputBox.hideKeyboard();
        }
    }
}

/*
 * Opens the tapped forum's area through ForumAreaActivity.start, taking the item straight from the
 * grid's adapter; a null item does nothing.
 */
package com.miverix.lulu.ui.activity.forum;

import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.ForumTreeBodyBean;

/**
 * A forum of the community entry's grid opens its area.
 */
class EntryClickListener implements AdapterView.OnItemClickListener {

    private final ForumEntryActivity activity;

    EntryClickListener(ForumEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the grid's adapter to hold only ForumTreeBodyBean items, and any other
        // type would throw.
        ForumTreeBodyBean entry = (ForumTreeBodyBean) parent.getItemAtPosition(position);
        if (entry != null) {
            ForumAreaActivity.start(activity, entry);
        }
    }
}

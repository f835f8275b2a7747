/*
 * Opens the gift list of a tapped search result, passing the whole game as a serializable extra
 * under the list screen's game key.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.InternalGameBean;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * A tapped game opens its gift list.
 */
class SearchResultClickListener implements AdapterView.OnItemClickListener {

    private final GiftSearchActivity activity;

    SearchResultClickListener(GiftSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The cast expects every adapter item to be an InternalGameBean; any other item would
        // throw ClassCastException here.
        bundle.putSerializable(GiftListActivity.EXTRA_GAME_INFO, (InternalGameBean) parent.getItemAtPosition(position));
        ActivityLauncher.start(activity, GiftListActivity.class, bundle);
    }
}

package com.miverix.lulu.ui.aty.mutual;

import android.view.View;
import android.widget.AdapterView;

/**
 * A sort order picked in CanFocusActivity's popup: the games load again in that order.
 */
class FilterSelectCallback implements AdapterView.OnItemClickListener {

    private final CanFocusActivity activity;

    FilterSelectCallback(CanFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.orderType = activity.orderAdapter.getItem(position).getKey();
        activity.filterPopup.dismiss();
        activity.loadGames();
    }
}

package com.miverix.lulu.ui.aty.mutual;

import android.view.View;
import android.widget.AdapterView;

/**
 * A game type picked in CanFocusActivity's popup: the games of that type load.
 */
class FilterSelectCallbackAll implements AdapterView.OnItemClickListener {

    private final CanFocusActivity activity;

    FilterSelectCallbackAll(CanFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.gameType = activity.orderAdapter.getItem(position).getKey();
        activity.filterPopup.dismiss();
        activity.loadGames();
    }
}

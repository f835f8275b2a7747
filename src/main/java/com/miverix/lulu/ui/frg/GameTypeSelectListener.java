package com.miverix.lulu.ui.frg;

import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.bean.Order;

/**
 * A game type picked in GiftFragment's popup: shown on the type tab, and the games of that type
 * loaded.
 */
class GameTypeSelectListener implements AdapterView.OnItemClickListener {

    private final GiftFragment fragment;

    GameTypeSelectListener(GiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Order type = (Order) parent.getAdapter().getItem(position);
        fragment.gameType = type.getKey();
        fragment.tv_game_type.setText(type.getName());
        fragment.filterPopup.dismiss();
        fragment.loadGifts();
    }
}

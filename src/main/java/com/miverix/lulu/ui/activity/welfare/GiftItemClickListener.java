package com.miverix.lulu.ui.activity.welfare;

import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.GiftBean;

/**
 * A tapped gift is asked for: a guild gift (type "0") by an application, any other by receiving
 * its key.
 */
class GiftItemClickListener implements AdapterView.OnItemClickListener {

    private final GiftListActivity activity;

    GiftItemClickListener(GiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GiftBean gift = (GiftBean) parent.getItemAtPosition(position);
        if ("0".equals(gift.getGift_type())) {
            activity.applyGift(gift.getGift_id());
        } else {
            activity.receiveGift(gift.getGift_id());
        }
    }
}

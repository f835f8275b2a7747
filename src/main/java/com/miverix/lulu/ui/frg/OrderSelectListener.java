package com.miverix.lulu.ui.frg;

import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.bean.Order;

/**
 * A sort order picked in GiftFragment's popup: shown on the order tab, and the games loaded again
 * in that order.
 */
class OrderSelectListener implements AdapterView.OnItemClickListener {

    private final GiftFragment fragment;

    OrderSelectListener(GiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Order order = (Order) parent.getAdapter().getItem(position);
        fragment.order = order.getKey();
        fragment.tv_order.setText(order.getName());
        fragment.filterPopup.dismiss();
        fragment.loadGifts();
    }
}

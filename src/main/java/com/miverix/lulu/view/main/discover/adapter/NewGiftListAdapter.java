/*
 * Binds each GiftDetailModel into an item_new_left row showing its gift name, a label for its gift
 * type and its price.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class NewGiftListAdapter extends BaseListAdapter<GiftDetailModel> {
    public NewGiftListAdapter(Context context, List<GiftDetailModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_new_left, position);
        GiftDetailModel model = list.get(viewHolder.getPosition());
        viewHolder.setText(R.id.tv_gift_name, model.getGift_name())
                .setText(R.id.tv_gift_explain, model.getGift_type() == 0 ? "普通礼包" : model.getGift_type() == 1 ? "特权礼包" : "公会专属")
                .setText(R.id.tv_gift_price, model.getGift_price());
        return viewHolder.getConvertView();
    }
}

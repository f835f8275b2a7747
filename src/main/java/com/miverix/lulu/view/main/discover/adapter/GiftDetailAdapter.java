/*
 * Binds each GiftModel into an item_game_gift row, showing its gift price as an original-price
 * line with the text struck through. Row reuse and the model lookup go through ViewHolder.get and
 * the holder's position.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.GiftModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class GiftDetailAdapter extends BaseListAdapter<GiftModel> {
    public GiftDetailAdapter(Context context, List<GiftModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_game_gift, position);
        GiftModel giftModel = list.get(viewHolder.getPosition());
        TextView oldTv = viewHolder.getView(R.id.item__price_old);
        // The price sits between two fixed labels, e.g. a price of 100 reads as the first label,
        // 100, then the second label.
        oldTv.setText("原价 " + giftModel.getGift_price() + " 积分");
        // Add the strike-through flag while keeping the paint's existing flags.
        oldTv.getPaint().setFlags(oldTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return viewHolder.getConvertView();
    }
}

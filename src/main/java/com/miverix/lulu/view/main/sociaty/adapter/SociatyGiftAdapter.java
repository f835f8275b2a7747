/*
 * Binds gift rows: each row shows a game's name and rounded logo and a line saying how many gift
 * packs wait to be claimed, with the count colored through Html.fromHtml.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.GiftModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SociatyGiftAdapter extends BaseListAdapter<GiftModel> {
    public SociatyGiftAdapter(Context context, List<GiftModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.item_gift, position);
        // The item is looked up by the position stored in the ViewHolder, not by the position
        // argument.
        final int _position = viewHolder.getPosition();
        GiftModel giftModel = getItem(_position);
        TextView tv_giftnum = (TextView) viewHolder.getView(R.id.tv_giftnum);
        viewHolder.setText(R.id.contact_name, giftModel.getGame_cname());
        viewHolder.setImageRoundUrl(R.id.contact_avatar, giftModel.getGame_log());
        // The count is placed inside a font tag, so a count of 3 renders as the sentence with "3"
        // in blue.
        tv_giftnum.setText(Html.fromHtml("共<font color=\"#5B90D7\">" + giftModel.getGift_count() + "</font>款礼包等待领取"));
        return viewHolder.getConvertView();
    }
}

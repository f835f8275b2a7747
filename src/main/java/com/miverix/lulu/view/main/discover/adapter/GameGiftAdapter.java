/*
 * Lists a game's GiftDetailModel rows. Each row shows the gift's name, content and price in
 * points. When a discount name is present, it also shows a tag whose text and background come from
 * Utils helpers.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class GameGiftAdapter extends BaseListAdapter<GiftDetailModel> {

    public GameGiftAdapter(Context mContext, List<GiftDetailModel> list) {
        super(mContext, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_game_gift_sample, position);
        // Reads through getList() using the position argument directly.
        GiftDetailModel model = getList().get(position);
        TextView mTagDiscount = (TextView) viewHolder.getView(R.id.gift_discount_tag);
        TextView mGiftName = (TextView) viewHolder.getView(R.id.gift_name);
        TextView mGiftInfo = (TextView) viewHolder.getView(R.id.gift_info);
        TextView mGiftPrice = (TextView) viewHolder.getView(R.id.gift_price);
        TextView mGiftGet = (TextView) viewHolder.getView(R.id.gift_get);
        mGiftName.setText(model.getGift_name());
        mGiftInfo.setText(model.getGift_content());
        mGiftInfo.setText(model.getGift_content());
        // The price is followed by 积分, the points unit.
        mGiftPrice.setText(model.getGift_price() + "积分");
        // A null or empty discount name hides the tag with INVISIBLE, which keeps its space.
        // Otherwise the discount name picks the tag's text and power_number picks its background
        // resource.
        if (TextUtils.isEmpty(model.getPower_number_name())) {
            mTagDiscount.setVisibility(View.INVISIBLE);
        } else {
            mTagDiscount.setVisibility(View.VISIBLE);
            mTagDiscount.setText(Utils.getDiscountName(model.getPower_number_name()));
            mTagDiscount.setBackgroundResource(Utils.getResDis(model.getPower_number()));
        }

        return viewHolder.getConvertView();
    }

}

/*
 * Binds gift rows whose stock bar and percent label both use the value that GuildRequestManager's
 * singleton computes for each gift.
 */
package com.miverix.lulu.ui.adapter.gift;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.ui.helper.GuildRequestManager;

/**
 * A game's gifts, one row each: name, price, the share of the stock left, and whether the member
 * holds its key already.
 */
public class InternalGiftAdapter extends BaseItemAdapter<GiftBean> {

    public InternalGiftAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * The price carries the 积分 suffix, and a held key switches the label from 领取 to 已领取.
     */
    @Override
    protected void convert(ItemViewHolder holder, GiftBean gift) {
        ((TextView) holder.getView(R.id.tv_gift_name)).setText(gift.getGift_name());
        ((TextView) holder.getView(R.id.tv_price)).setText(gift.getGift_price() + "积分");
        ((TextView) holder.getView(R.id.tv_properprice)).setText(gift.getGift_desc());
        // The value is computed once so the bar and the label agree. setProgress measures it
        // against the bar's max, and the same number is printed with a % sign.
        int left = GuildRequestManager.getInstance().getPercentage(gift);
        ((ProgressBar) holder.getView(R.id.progress)).setProgress(left);
        ((TextView) holder.getView(R.id.tv_surplus)).setText(left + "%");
        ((TextView) holder.getView(R.id.tv_get)).setText(TextUtils.isEmpty(gift.getGift_key()) ? "领取" : "已领取");
    }
}

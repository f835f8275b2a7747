/*
 * Binds a game's gifts. Whether a gift is claimed comes from its gift key, not from a separate
 * flag.
 */
package com.miverix.lulu.ui.adapter.gift;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.Gift;

import java.util.List;

/**
 * A game's gifts: name, what is in it, and whether the member has claimed it.
 */
public class GiftListAdapter extends BaseItemAdapter<Gift> {

    public GiftListAdapter(Context context, List<Gift> gifts) {
        super(context, R.layout.item_guild_gift, gifts);
    }

    /**
     * A null or empty gift key means unclaimed and shows R.string.get, and any key shows
     * R.string.already_get. These are resource ids, so the label follows the app's strings.
     */
    @Override
    protected void convert(ItemViewHolder holder, Gift gift) {
        ((TextView) holder.getView(R.id.item_guild_gift_name)).setText(gift.getGift_name());
        ((TextView) holder.getView(R.id.item_guild_gift_content)).setText(gift.getGift_content());
        ((TextView) holder.getView(R.id.item_guild_gift_state)).setText(
                TextUtils.isEmpty(gift.getGift_key()) ? R.string.get : R.string.already_get);
    }
}

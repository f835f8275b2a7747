/*
 * Shows the member's own gifts as checkable rows on a delete screen. The checked state lives on
 * each DB_GetOwnGift, not in the views. A recycled row therefore gets its box set from the gift on
 * every bind. getSelectedGifts collects the picks by scanning the items in order.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetOwnGift;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's gifts to pick for deletion: game logo, gift name and a check box that a tap on the
 * row toggles.
 */
public class GiftEditAdapter extends BaseListAdapter<DB_GetOwnGift> {

    public GiftEditAdapter(Context context) {
        super(context, new ArrayList<DB_GetOwnGift>());
    }

    /**
     * Builds a new list of the gifts whose flag is set, kept in item order; it is empty when
     * nothing is checked, and changing it does not change the adapter's items.
     */
    public List<DB_GetOwnGift> getSelectedGifts() {
        List<DB_GetOwnGift> selected = new ArrayList<DB_GetOwnGift>();
        for (DB_GetOwnGift gift : items) {
            if (gift.isChecked()) {
                selected.add(gift);
            }
        }
        return selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DB_GetOwnGift gift = items.get(position);
        final GiftHolder row = (GiftHolder) holder;
        ImageLoader.load(context, gift.getGame_log(), row.logo);
        row.name.setText(gift.getGift_name());
        // Restores the box from the gift on every bind, because a recycled holder may still show
        // the state of a different gift.
        row.check.setChecked(gift.isChecked());
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the gift first and then mirrors it on the box, so the gift
                // stays the record that getSelectedGifts reads.
                gift.setChecked(!gift.isChecked());
                row.check.setChecked(gift.isChecked());
            }
        });
    }

    /**
     * Looks up the row's views once, so binds only fill them.
     */
    static class GiftHolder extends RecyclerView.ViewHolder {

        final ImageView logo;
        final TextView name;
        final CheckBox check;

        GiftHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.gift_edit_logo);
            name = (TextView) view.findViewById(R.id.gift_edit_name);
            check = (CheckBox) view.findViewById(R.id.gift_edit_check);
        }
    }
}

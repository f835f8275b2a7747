/*
 * A RecyclerView row holder for a guild list entry that keeps the injected text and photo views
 * and reports taps and long presses on the whole row. The constructor injects the fields,
 * registers itself as the row's click and long-click listener, and stores two optional callbacks.
 * Each event passes the row view and the holder's position to the matching callback.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

public class GuildHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    @InjectView(R.id.tv_guild_name)
    public TextView mTitle;
    @InjectView(R.id.tv_guild_note)
    public TextView mSociatyNote;
    @InjectView(R.id.tv_gift_count)
    public TextView mGiftCount;
    @InjectView(R.id.tv_guild_id)
    public TextView mSociatyId;
    @InjectView(R.id.tv_guild_count_of_members)
    public TextView mMemberCount;
    @InjectView(R.id.iv_head_photo)
    public RoundImageView mImgHeadPhoto;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public GuildHolder(View itemView, ItemClickListener listener, ItemLongClickListener longClickListener) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // The listeners go on itemView, so a tap anywhere in the row counts, not only a tap on one
        // child view.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        this.itemClickListener = listener;
        this.itemLongClickListener = longClickListener;
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener != null)
            itemLongClickListener.onItemLongClick(v, getPosition());
        // Returning true marks the long press as handled even when no callback is set, so no
        // ordinary click follows it.
        return true;
    }


    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getPosition());
        }
    }
}

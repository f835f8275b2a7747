/*
 * A RecyclerView row holder for a game entry that keeps five annotated view fields and an
 * ItemClickListener. The constructor only passes the item view to RecyclerView.ViewHolder. onClick
 * forwards a tap and the holder's current position to the listener when one is set.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

public class HallGameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @InjectView(R.id.tv_game_type)
    public TextView mTvGameType;
    @InjectView(R.id.tv_game_name)
    public TextView mGameName;
    @InjectView(R.id.tv_game_desc)
    public TextView mTvGameDesc;
    @InjectView(R.id.iv_game_icon)
    public ImageView mGameIcon;
    @InjectView(R.id.tv_gift_type_count)
    public TextView mTvGiftTypeCount;
    private ItemClickListener itemClickListener;

    /**
     * The constructor is protected, so only subclasses and classes in this package can build the
     * holder.
     */
    protected HallGameHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void onClick(View v) {
        // With a null listener, the tap is dropped.
        if (itemClickListener != null)
            itemClickListener.onItemClick(v, getPosition());
    }
}

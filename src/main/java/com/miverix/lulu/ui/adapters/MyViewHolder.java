package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Row holder with two text views that ButterKnife binds when the holder is constructed.
 */
class MyViewHolder extends RecyclerView.ViewHolder {
    @InjectView(2131362743)
    public TextView userPrize;

    @InjectView(2131362742)
    public TextView userNick;

    public MyViewHolder(View itemView) {
        super(itemView);
        // Binds userPrize and userNick; this throws if either view id is missing from itemView.
        ButterKnife.inject(this, itemView);
    }
}

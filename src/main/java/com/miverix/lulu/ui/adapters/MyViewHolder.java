/*
 * Holds the prize and nickname text views of one list row, which ButterKnife fills from the row
 * view when the holder is built.
 */
package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import com.miverix.lulu.R;

class MyViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.userPrize)
    public TextView userPrize;

    @InjectView(R.id.userNick)
    public TextView userNick;

    public MyViewHolder(View itemView) {
        super(itemView);
        // Both fields stay null until this call returns.
        ButterKnife.inject(this, itemView);
    }
}

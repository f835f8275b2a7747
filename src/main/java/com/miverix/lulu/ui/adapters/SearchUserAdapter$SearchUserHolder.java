package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;

/**
 * Search result holder. It forwards taps and long presses, with the row position, to the adapter's
 * listeners.
 */
public class SearchUserAdapter$SearchUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @InjectView(R.id.tvId)
    public TextView tvId;
    @InjectView(R.id.iv_avatar)
    public RoundImageView ivAvatar;
    @InjectView(R.id.tv_name)
    public TextView tvName;
    /**
     * The listener fields are read on every event, so listeners assigned later still take effect.
     */
    final SearchUserAdapter adapter;

    public SearchUserAdapter$SearchUserHolder(SearchUserAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.longClickListener != null) {
            adapter.longClickListener.onItemLongClick(v, getPosition());
        }
        // Always consumes the long press, even with no listener, so no click follows it.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(v, getPosition());
        }
    }
}

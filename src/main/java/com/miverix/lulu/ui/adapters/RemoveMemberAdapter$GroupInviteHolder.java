package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;

/**
 * Row holder for RemoveMemberAdapter. It forwards clicks and long clicks, with the row position,
 * to the adapter's listeners.
 */
public class RemoveMemberAdapter$GroupInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @InjectView(2131361911)
    public TextView tvName;
    @InjectView(2131362602)
    public RoundImageView ivAvatar;
    @InjectView(2131362440)
    public TextView tvHeader;
    @InjectView(2131362694)
    public TextView mTvManager;
    @InjectView(2131362695)
    public CheckBox cb;

    /**
     * The listener fields are read at event time, so listeners set after the holder was created
     * still apply.
     */
    final RemoveMemberAdapter adapter;

    public RemoveMemberAdapter$GroupInviteHolder(RemoveMemberAdapter adapter, View itemView) {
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
        // Returns true even when no listener is set, so the long press is always consumed and no
        // click follows it.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(v, getPosition());
        }
    }
}

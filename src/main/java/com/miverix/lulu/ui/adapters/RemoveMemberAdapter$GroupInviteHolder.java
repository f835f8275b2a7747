package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;

/**
 * Row holder for RemoveMemberAdapter. It forwards clicks and long clicks, with the row position,
 * to the adapter's listeners.
 */
public class RemoveMemberAdapter$GroupInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @InjectView(R.id.tv_name)
    public TextView tvName;
    @InjectView(R.id.iv_avatar)
    public RoundImageView ivAvatar;
    @InjectView(R.id.tv_header)
    public TextView tvHeader;
    @InjectView(R.id.item_header_manager)
    public TextView mTvManager;
    @InjectView(R.id.cb)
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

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
 * Both click and long click are forwarded to the adapter's listeners with the holder's position.
 */
public class SociatyInviteAdapter$GroupInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @InjectView(R.id.manager)
    public TextView mTvManager;

    @InjectView(R.id.iv_avatar)
    public RoundImageView ivAvatar;

    @InjectView(R.id.ek)
    public TextView tvHeader;

    @InjectView(R.id.cb)
    public CheckBox cb;

    @InjectView(R.id.title)
    public TextView tvName;

    final SociatyInviteAdapter adapter;

    public SociatyInviteAdapter$GroupInviteHolder(SociatyInviteAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * Always returns true, even without a listener, so a long press is consumed and no click
     * follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        if(adapter.longClickListener != null) {
            adapter.longClickListener.onItemLongClick(v, getPosition());
        }
        return true;
    }

    /**
     * Clicks are ignored while the adapter has no itemClickListener. getPosition() may be
     * NO_POSITION (-1) during removal.
     */
    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, getPosition());
        }
    }
}

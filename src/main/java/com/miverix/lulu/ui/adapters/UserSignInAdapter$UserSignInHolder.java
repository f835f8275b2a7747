package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;

/**
 * Forwards taps and long presses to the adapter's listeners with the row position, reading them at
 * event time.
 */
public class UserSignInAdapter$UserSignInHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    @InjectView(R.id.tv_rank)
    public TextView tvRank;
    @InjectView(R.id.iv_avatar)
    public RoundImageView ivAvatar;
    @InjectView(R.id.tv_header)
    public TextView tvHeader;
    /**
     * The name comes from tv_itemname, not tv_name as in the member list row.
     */
    @InjectView(R.id.tv_itemname)
    public TextView tvName;
    final UserSignInAdapter adapter;

    public UserSignInAdapter$UserSignInHolder(UserSignInAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.inject(this, view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemLongClickListener != null) {
            adapter.itemLongClickListener.onItemLongClick(v, this.getPosition());
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, this.getPosition());
        }
    }
}

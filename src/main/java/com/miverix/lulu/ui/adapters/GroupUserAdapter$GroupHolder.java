package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;

/**
 * Forwards click and long click, with the row position, to the base adapter's listeners. Each is
 * skipped when its listener is null.
 */
public class GroupUserAdapter$GroupHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener, View.OnLongClickListener {
  public GroupUserAdapter$GroupHolder(GroupUserAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ButterKnife.inject(this, view);
    view.setOnClickListener(this);
    view.setOnLongClickListener(this);
  }

  @InjectView(R.id.tv_username)
  public TextView tvName;

  @InjectView(R.id.tv_rank)
  public TextView tvRank;

  @InjectView(R.id.tv_header)
  public TextView tvHeader;

  @InjectView(R.id.iv_avatar)
  public RoundImageView ivAvatar;

  final GroupUserAdapter adapter;

  @Override public boolean onLongClick(View v) {
    if (adapter.longClickListener != null) {
      adapter.longClickListener.onItemLongClick(v, getPosition());
    }
    // Consumes the long press so a click does not also fire.
    return true;
  }

  @Override public void onClick(View v) {
    if (adapter.clickListener != null) {
      adapter.clickListener.onItemClick(v, getPosition());
    }
  }
}

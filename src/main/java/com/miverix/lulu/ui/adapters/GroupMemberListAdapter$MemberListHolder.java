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
 * Row holder that forwards clicks and long clicks with the row position.
 */
public class GroupMemberListAdapter$MemberListHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener, View.OnLongClickListener {
  @InjectView(R.id.cb)
  public CheckBox cb;

  @InjectView(R.id.iv_avatar)
  public RoundImageView ivAvatar;

  @InjectView(R.id.tv_mamager)
  public TextView mTvManager;

  @InjectView(R.id.tv_name)
  public TextView tvName;

  @InjectView(R.id.tv_header)
  public TextView tvHeader;

  final GroupMemberListAdapter adapter;

  /**
   * Binds the views, then registers both listeners on the whole row.
   */
  public GroupMemberListAdapter$MemberListHolder(GroupMemberListAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ButterKnife.inject(this, view);
    view.setOnClickListener(this);
    view.setOnLongClickListener(this);
  }

  @Override public boolean onLongClick(View v) {
    // A null listener means the long press is ignored.
    if (adapter.longClickListener != null) {
      adapter.longClickListener.onItemLongClick(itemView, getPosition());
    }
    // Returns true to consume the long press, so no click follows it.
    return true;
  }

  @Override public void onClick(View v) {
    if (adapter.clickListener != null) {
      adapter.clickListener.onItemClick(v, getPosition());
    }
  }
}

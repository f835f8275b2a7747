package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;

/**
 * Row holder for a group. Click and long click go to the adapter's listeners with the row
 * position.
 */
public class GroupsAdapter$GroupHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener, View.OnLongClickListener {
  public GroupsAdapter$GroupHolder(GroupsAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ButterKnife.inject(this, view);
    view.setOnClickListener(this);
    view.setOnLongClickListener(this);
  }

  @InjectView(R.id.tv_isnum)
  public TextView tvUnreadMsgNumber;

  @InjectView(R.id.tv_nickname)
  public TextView tvGroupName;

  @InjectView(R.id.tv_number)
  public TextView tvGroupCount;

  @InjectView(R.id.tv_signature)
  public TextView tvSignature;

  @InjectView(R.id.header)
  public TextView tvHeader;

  @InjectView(R.id.iv_userdetail_photo)
  public RoundImageView imgGroup;

  /**
   * Package-private, unlike the other fields; the injector in this package sets it.
   */
  @InjectView(R.id.rl_label)
  RelativeLayout rlHeader;

  final GroupsAdapter adapter;

  @Override public boolean onLongClick(View v) {
    if (adapter.longClickListener != null) {
      adapter.longClickListener.onItemLongClick(v, getPosition());
    }
    // True consumes the long press so no click follows.
    return true;
  }

  @Override public void onClick(View v) {
    if (adapter.clickListener != null) {
      adapter.clickListener.onItemClick(v, getPosition());
    }
  }
}

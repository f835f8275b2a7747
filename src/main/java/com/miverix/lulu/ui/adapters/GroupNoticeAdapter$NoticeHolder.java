package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;

/**
 * Holds one notice row. onClick reports the row position to the adapter's listener when one is
 * set.
 */
class GroupNoticeAdapter$NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public GroupNoticeAdapter$NoticeHolder(GroupNoticeAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ButterKnife.inject(this, view);
    view.setOnClickListener(this);
  }

  @InjectView(R.id.notice_time)
  public TextView addTime;

  @InjectView(R.id.lu_contact_name)
  public TextView noticeCon;

  @InjectView(R.id.tv_menu)
  public TextView fromeUser;

  final GroupNoticeAdapter adapter;

  @Override public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onItemClick(itemView, getPosition());
    }
  }
}

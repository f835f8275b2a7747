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
 * Row holder for the member list; forwards taps and long presses to the adapter's listeners with
 * the row position.
 */
public class SociatyMemberListAdapter$MemberListHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener,
        SociatyMemberListAdapter.SociatyMemberItem {

    @InjectView(R.id.iv_avatar)
    public RoundImageView ivAvatar;
    @InjectView(R.id.tv_header)
    public TextView tvHeader;
    @InjectView(R.id.tv_name)
    public TextView tvName;
    @InjectView(R.id.cb)
    public CheckBox cb;

    @InjectView(R.id.mTvManager)
    public TextView mTvManager;
    final SociatyMemberListAdapter adapter;

    public SociatyMemberListAdapter$MemberListHolder(SociatyMemberListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.inject(this, view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Listeners are read from the adapter at event time, so ones set after the row was created
        // still apply.
        if(adapter.itemLongClickListener != null){
            adapter.itemLongClickListener.onItemLongClick(itemView,getPosition());
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(v, getPosition());
        }
    }

    /** Checks or unchecks the row's member, where its checkbox shows. */
    @Override
    public void changeSelected() {
        if (cb.getVisibility() == View.VISIBLE) {
            cb.setChecked(!cb.isChecked());
            adapter.getCheckedItems().put(getPosition(), cb.isChecked());
        }
    }
}

package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;

public class ContactAdapter$ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
	final ContactAdapter adapter;
	// 对界面上的几个view进行注入
	@InjectView(R.id.avatar)
	public RoundImageView ivAvatar;
	@InjectView(R.id.header)
	public TextView tvHeader;
	@InjectView(R.id.unread_msg_number)
	public TextView tvUnreadMsgNumber;
	@InjectView(R.id.gm_icon)
    public ImageView gmIcon;
	@InjectView(R.id.signature)
	public TextView tvSignature;
	@InjectView(R.id.name)
	public TextView tvName;

	public ContactAdapter$ContactHolder(ContactAdapter adapter,View v) {
		super(v);
		this.adapter = adapter;
		ButterKnife.inject(this, v);
		v.setOnClickListener(this);
		v.setOnLongClickListener(this);

	}

	@Override
	public boolean onLongClick(View v) {
		if (adapter.itemLongClickListener != null) {
			adapter.itemLongClickListener.onItemLongClick(v, getPosition());
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onItemClick(v, getPosition());
		}
	}
}

package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

class AlreadyInviteAdapter$MyInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.username)
    public TextView username;
	@InjectView(R.id.userIcon)
	public RoundImageView userIcon;

    final AlreadyInviteAdapter adapter;
	private ItemClickListener clickListener;

	public AlreadyInviteAdapter$MyInviteHolder(AlreadyInviteAdapter adapter , View v , ItemClickListener listener) {
		super(v);
		this.adapter = adapter;
		ButterKnife.inject(this, v);
		clickListener = listener;
		v.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onItemClick(v, getPosition());
		}
	}
}

package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Guild gift row showing names, amounts and times. It sets no click listener itself.
 */
public class GuildGiftContentHolder extends RecyclerView.ViewHolder {

	@InjectView(2131362711)
	public TextView mTvGiftName;

	@InjectView(2131362715)
	public TextView mTvGetTime;

	@InjectView(2131362714)
	public TextView mTvGiftAmount;

	@InjectView(2131362710)
	public TextView mTvGameName;

	@InjectView(2131362713)
	public TextView mTvBalance;

	@InjectView(2131362708)
	public ImageView mImgGameIcon;

	@InjectView(2131362716)
	public TextView mTvExpireTime;

	public GuildGiftContentHolder(View itemView) {
		super(itemView);
		ButterKnife.inject(this, itemView);
	}
}

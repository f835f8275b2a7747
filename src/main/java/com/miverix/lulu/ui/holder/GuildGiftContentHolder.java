/*
 * Holds one row of a guild gift list and keeps references to its text views and game icon so an
 * adapter can fill them.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import com.miverix.lulu.R;

public class GuildGiftContentHolder extends RecyclerView.ViewHolder {

	@InjectView(R.id.mTvGiftName_0397)
	public TextView mTvGiftName;

	@InjectView(R.id.mTvGetTime)
	public TextView mTvGetTime;

	@InjectView(R.id.mTvGiftAmount)
	public TextView mTvGiftAmount;

	@InjectView(R.id.mTvGameName_0396)
	public TextView mTvGameName;

	@InjectView(R.id.mTvBalance)
	public TextView mTvBalance;

	@InjectView(R.id.mImgGameIcon_0394)
	public ImageView mImgGameIcon;

	@InjectView(R.id.mTvExpireTime)
	public TextView mTvExpireTime;

	public GuildGiftContentHolder(View itemView) {
		super(itemView);
		// Binds every @InjectView field from itemView right after super, so all of them are
		// non-null once the holder is built; construction fails if an id is absent.
		ButterKnife.inject(this, itemView);
	}
}

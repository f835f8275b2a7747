/*
 * Holds one search result row and forwards a tap anywhere on the row to an ItemClickListener,
 * along with the row's current position.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

/**
 * 游戏礼包搜索列表Item
 */
public class GiftSearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	@InjectView(R.id.mTvGameDesc_03aa)
	public TextView mTvGameDesc;

	@InjectView(R.id.mTvGameType_03a8)
	public TextView mTvGameType;

	@InjectView(R.id.mGameIcon)
	public ImageView mImgGame;

	@InjectView(R.id.mGameName)
	public TextView mTvGameName;

	@InjectView(R.id.mTvGiftCount)
	public TextView mTvGiftCount;

	private ItemClickListener clickListener;

	public GiftSearchHolder(View itemView, ItemClickListener clickListener) {
		super(itemView);
		ButterKnife.inject(this, itemView);
		this.clickListener = clickListener;
		// The listener field is assigned before the row is made clickable, so onClick never sees
		// it unassigned. A null listener still makes taps do nothing.
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (clickListener != null) {
			// The position comes from getPosition() at click time, so it matches whatever item the
			// recycled holder shows now.
			clickListener.onItemClick(view, getPosition());
		}
	}
}

/*
 * Holds a game row and reports a tap anywhere on the row to an ItemClickListener, together with
 * the row's position.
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
 * 游戏礼包游戏列表Item
 */
public class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	@InjectView(R.id.mGameName)
	public TextView mGameName;

	@InjectView(R.id.mGameIcon)
	public ImageView mGameIcon;

	@InjectView(R.id.mTvGiftCount)
	public TextView mTvGiftTypeCount;

	@InjectView(R.id.mTvGameType_03a8)
	public TextView mTvGameType;

	@InjectView(R.id.mTvGameDesc_03aa)
	public TextView mTvGameDesc;

	public GameHolder(View itemView, ItemClickListener listener) {
		super(itemView);
		// Views are bound before the row becomes clickable, so the click handler finds the fields
		// filled.
		ButterKnife.inject(this, itemView);
		itemView.setOnClickListener(this);
		this.listener = listener;
	}

	private ItemClickListener listener;

	@Override
	public void onClick(View view) {
		// A null listener, which the constructor accepts, makes taps do nothing.
		if (listener != null) {
			// The position is read at click time, not when the holder is built, so a recycled
			// holder reports the row it currently shows.
			listener.onItemClick(view, getPosition());
		}
	}
}

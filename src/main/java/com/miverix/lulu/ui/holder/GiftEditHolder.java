/*
 * Holds one row of an own-gift editing list. Pressing the mCBDelete button marks the DB_GetOwnGift
 * stored as the row view's tag as checked.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetOwnGift;

public class GiftEditHolder extends RecyclerView.ViewHolder {

	@InjectView(R.id.mTvGiftName)
	public TextView mTvGiftName;

	@InjectView(R.id.mTVGameName)
	public TextView mTVGameName;

	@InjectView(R.id.mImgGameIcon_0379)
	public ImageView mImgGameIcon;

	@InjectView(R.id.mCBDelete)
	public Button mCBDelete;

	@InjectView(R.id.mTvGiftKey)
	public TextView mTvGiftKey;

	private View view;

	public GiftEditHolder(View view) {
		super(view);
		// The row view is kept so that onClick reads the tag from it, not from its own view
		// parameter.
		this.view = view;
		ButterKnife.inject(this, view);
	}

	@OnClick(R.id.mCBDelete)
	public void onClick(View view) {
		// The row's tag must already hold a DB_GetOwnGift, or the cast or the call fails. Repeated
		// clicks leave it checked, since nothing here sets it back to false.
		DB_GetOwnGift gift = (DB_GetOwnGift) this.view.getTag();
		gift.setChecked(true);
	}
}

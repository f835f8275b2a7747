/*
 * Holds one gift row and splits clicks between two listeners. A click on a view with the mBtnGet
 * id goes to a ButtonClickListener, and any other click goes to an ItemClickListener with the row
 * position.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ButtonClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

public class GiftItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	@InjectView(R.id.mGiftName)
	public TextView mGiftName;

	@InjectView(R.id.mGiftBalance)
	public TextView mGiftBalance;

	@InjectView(R.id.mGiftContent)
	public TextView mGiftContent;

	@InjectView(R.id.mCost)
	public TextView mCost;

	@InjectView(R.id.mBtnGet)
	public TextView mBtnGet;

	public GiftItemHolder(View itemView, ItemClickListener clickListener,
			ButtonClickListener buttonListener) {
		super(itemView);
		ButterKnife.inject(this, itemView);
		// The holder registers itself as the row's listener and the two listeners are assigned
		// right after; no click can arrive while the constructor is still running.
		itemView.setOnClickListener(this);
		this.clickListener = clickListener;
		this.buttonListener = buttonListener;
	}

	private ItemClickListener clickListener;
	private ButtonClickListener buttonListener;

	@Override
	public void onClick(View view) {
		// the "get" button goes to the button listener, everything else is an item click
		if (view.getId() == R.id.mBtnGet) {
			// A missing listener drops the click rather than passing it to the other listener.
			if (buttonListener != null) {
				buttonListener.onClick(view);
			}
		} else if (clickListener != null) {
			// The position is taken when the click happens, so it follows whichever item the
			// recycled holder is showing.
			clickListener.onItemClick(view, getPosition());
		}
	}
}

package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.InjectView;

/**
 * Title row with the single text view mTitle.
 */
public class GiftHolder extends RecyclerView.ViewHolder {

	@InjectView(2131362700)
	public TextView mTitle;

	protected GiftHolder() {
		super(null);
	}
}

/*
 * Holds a notice row for a RecyclerView; the constructor binds its single TextView, so mTextView
 * is set once construction finishes.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import com.miverix.lulu.R;

public class GiftNoticeHolder extends RecyclerView.ViewHolder {

	@InjectView(R.id.mTextView)
	public TextView mTextView;

	public GiftNoticeHolder(View view) {
		super(view);
		ButterKnife.inject(this, view);
	}
}

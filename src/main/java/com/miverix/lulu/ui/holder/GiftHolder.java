/*
 * Holds a RecyclerView row whose only view is a title TextView, declared through ButterKnife's
 * @InjectView.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import com.miverix.lulu.R;

public class GiftHolder extends RecyclerView.ViewHolder {

	@InjectView(R.id.mTitle)
	public TextView mTitle;

	protected GiftHolder(View itemView) {
		super(itemView);
	}
}

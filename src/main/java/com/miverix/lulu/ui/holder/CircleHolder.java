/*
 * Row holder exposing one title TextView. Its protected constructor only stores itemView, so
 * mTitle stays null until ButterKnife.inject is run on the holder.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import com.miverix.lulu.R;

public class CircleHolder extends RecyclerView.ViewHolder {

   @InjectView(R.id.mTitle) public TextView mTitle;

	protected CircleHolder(View itemView) {
		super(itemView);
	}
}

/*
 * Holds the views of one message row, filled by ButterKnife when the holder is built. No click
 * listener is set up here, so reacting to taps on refuse, rootView or any other view is up to the
 * code that binds this holder.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;

public class MyMessageViewHolder extends RecyclerView.ViewHolder {
	
	@InjectView(R.id.groupname)
	public TextView groupname;
	
	@InjectView(R.id.status)
	public TextView status;
	
	@InjectView(R.id.group_container)
	public LinearLayout groupContainer;
	
	@InjectView(R.id.result_msg)
	public TextView result_msg;
	
	@InjectView(R.id.refuse)
	public TextView refuse;
	
	@InjectView(R.id.avator)
	public RoundImageView avator;
	
	@InjectView(R.id.name)
	public TextView name;
	
	@InjectView(R.id.reason)
	public TextView reason;
	
	@InjectView(R.id.root_view)
	public LinearLayout rootView;
	

	/**
	 * itemView must contain every id annotated above, or inject fails and the holder is not
	 * created.
	 */
	public MyMessageViewHolder(View itemView) {
		super(itemView);
		ButterKnife.inject(this, itemView);
	}


}

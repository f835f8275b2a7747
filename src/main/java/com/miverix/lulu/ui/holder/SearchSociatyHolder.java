/*
 * Row holder for a sociaty search result, wired the same way as SearchGameHolder. Views are
 * injected in the constructor, and the row reports taps and long presses to the holder itself. The
 * holder passes them on, with its current position, to the listeners given at construction.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

public class SearchSociatyHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

	@InjectView(R.id.sociaty_id)
	public TextView mSociatyId;
	
	@InjectView(R.id.sociaty_intro)
	public TextView mSociatyNote;
	
	@InjectView(R.id.sociaty_name)
	public TextView mTitle;
	
	@InjectView(R.id.sociaty_avator)
	public RoundImageView mImgHeadPhoto;
	
	@InjectView(R.id.sociaty_gift_cnt)
	public TextView mGiftCount;
	
	@InjectView(R.id.sociaty_member_cnt)
	public TextView mMemberCount;
	
	private ItemClickListener clickListener;
	
	private ItemLongClickListener longClickListener;

	/**
	 * Protected, so it can only be created from this package or a subclass. Null listeners are
	 * allowed, and the matching events are then ignored.
	 */
	protected SearchSociatyHolder(View itemView, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
		super(itemView);
		ButterKnife.inject(this, itemView);
		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
		this.clickListener = clickListener;
		this.longClickListener = longClickListener;
	}

	@Override
	public boolean onLongClick(View v) {

		if (longClickListener != null) {
			longClickListener.onItemLongClick(v, this.getPosition());
		}
		// Returns true, so a long press is consumed and no click follows it, whether or not a
		// listener is set.
		return true;
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onItemClick(v, this.getPosition());
		}
	}
	
}

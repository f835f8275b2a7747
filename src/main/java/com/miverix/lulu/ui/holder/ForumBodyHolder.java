/*
 * Holds one forum post row with an avatar, title, nickname, content, time and two counts. It
 * forwards taps and long presses on the whole row to the listeners given at construction. The
 * constructor binds the views first, then stores the listeners and registers the holder on
 * itemView for both events. Both callbacks report getPosition(), and either listener may be null,
 * which makes that event a no-op.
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
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

public class ForumBodyHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
		View.OnLongClickListener {

	@InjectView(R.id.aty_community_body_user_icon_iv)
	public ImageView aty_community_body_user_icon_iv;
	@InjectView(R.id.aty_community_reply_count)
	public TextView aty_community_reply_count;
	@InjectView(R.id.aty_community_body_msg_title)
	public TextView aty_community_body_msg_title;
	@InjectView(R.id.aty_community_body_user_nick_tv)
	public TextView aty_community_body_user_nick_tv;
	@InjectView(R.id.aty_community_body_msg_content)
	public TextView aty_community_body_msg_content;
	@InjectView(R.id.aty_community_zan_count_tv)
	public TextView aty_community_zan_count_tv;
	@InjectView(R.id.aty_community_body_user_time_tv)
	public TextView aty_community_body_user_time_tv;

	private ItemClickListener clickListener;
	private ItemLongClickListener longClickListener;

	public ForumBodyHolder(View itemView, ItemClickListener clickListener,
			ItemLongClickListener longClickListener) {
		super(itemView);

		ButterKnife.inject(this, itemView);

		this.clickListener = clickListener;
		this.longClickListener = longClickListener;
		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Without a listener the tap is simply ignored; the reported view is always itemView.
		if (clickListener != null) {
			clickListener.onItemClick(v, getPosition());
		}
	}

	/**
	 * The long press is consumed when a long-click listener is set, so no click follows
	 * onItemLongClick on release.
	 */
	@Override
	public boolean onLongClick(View v) {
		if (longClickListener != null) {
			longClickListener.onItemLongClick(v, getPosition());
			return true;
		}
		// Returning false tells the framework the long press was not handled, so releasing the
		// finger can still produce a normal click that reaches onClick.
		return false;
	}

}

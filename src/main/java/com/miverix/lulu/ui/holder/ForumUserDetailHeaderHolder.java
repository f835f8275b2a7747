/*
 * Holds the header row views for a forum user detail list so an adapter can fill them without
 * looking each one up again.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;

public class ForumUserDetailHeaderHolder extends RecyclerView.ViewHolder {

	@InjectView(R.id.txt_money)
	public TextView txt_money;

	@InjectView(R.id.img_avatar)
	public RoundImageView img_avatar;

	@InjectView(R.id.txt_id)
	public TextView txt_id;

	@InjectView(R.id.gv)
	public GridView gv;

	@InjectView(R.id.txt_nickname)
	public TextView txt_nickname;

	@InjectView(R.id.sociaty_level)
	public TextView sociaty_level;

	@InjectView(R.id.sociaty_icon)
	public ImageView sociaty_icon;

	public ForumUserDetailHeaderHolder(View view) {
		super(view);
		// Must run after super(view). It fills every @InjectView field from view, so they are
		// non-null once the constructor returns, and it fails if the layout lacks any of the ids.
		ButterKnife.inject(this, view);
	}
}

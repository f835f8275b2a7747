package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;

/**
 * Header row of the forum user detail list. Every view field is filled once, in the constructor.
 */
public class ForumUserDetailHeaderHolder extends RecyclerView.ViewHolder {

	@InjectView(2131362564)
	public TextView txt_money;

	@InjectView(2131362352)
	public RoundImageView img_avatar;

	@InjectView(2131362560)
	public TextView txt_id;

	@InjectView(2131362663)
	public GridView gv;

	@InjectView(2131362557)
	public TextView txt_nickname;

	@InjectView(2131362666)
	public TextView sociaty_level;

	@InjectView(2131362665)
	public ImageView sociaty_icon;

	/**
	 * super must run first so itemView is set, and then inject fills the fields before any bind
	 * reads them.
	 */
	public ForumUserDetailHeaderHolder(View view) {
		super(view);
		ButterKnife.inject(this, view);
	}
}

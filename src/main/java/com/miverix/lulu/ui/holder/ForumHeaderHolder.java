/*
 * Exposes the header row's three LinearLayout sections and one ImageView. The protected
 * constructor only passes itemView to the superclass, so all four fields stay null until
 * ButterKnife.inject is called for this holder.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import com.miverix.lulu.R;

public class ForumHeaderHolder extends RecyclerView.ViewHolder {
	// 热门话题，官方公告，论坛说明
	// 热门
	@InjectView(R.id.topOne)
	public LinearLayout topOne;
	//公告
	@InjectView(R.id.topTow)
	public LinearLayout topTow;
	//说明
	@InjectView(R.id.describe)
	public ImageView describe;
	// 广场
	@InjectView(R.id.topThree)
	public LinearLayout topThree;
	
	protected ForumHeaderHolder(View itemView) {
		super(itemView);
	}
}

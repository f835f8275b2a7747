package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

public class ForumHeaderHolder extends RecyclerView.ViewHolder {
	// 热门话题，官方公告，论坛说明
	// 热门
	@InjectView(2131361966)
	public LinearLayout topOne;
	//公告
	@InjectView(2131361968)
	public LinearLayout topTow;
	//说明
	@InjectView(2131361965)
	public ImageView describe;
	// 广场
	@InjectView(2131361970)
	public LinearLayout topThree;
	
	/**
	 * Only subclasses or package code can call this. Nothing here injects, so all four fields
	 * start null.
	 */
	protected ForumHeaderHolder() {
		super(null);
	}
}

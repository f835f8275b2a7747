package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.InjectView;

public class CircleHolder extends RecyclerView.ViewHolder {

   @InjectView(2131362700) public TextView mTitle;

	/**
	 * Only subclasses or package code can call this. Nothing here binds mTitle, so it stays null
	 * until it is injected.
	 */
	protected CircleHolder() {
		super(null);
	}
}

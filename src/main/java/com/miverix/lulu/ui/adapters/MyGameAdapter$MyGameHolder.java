/*
 * Holds one game row's widgets for a RecyclerView and turns taps on the whole row into item-level
 * callbacks. The constructor injects the widgets and registers the holder itself as click and
 * long-click handler on the row view. Each event is forwarded with the holder's position as read
 * at the moment of the event, not the position it had when bound.
 */
package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

class MyGameAdapter$MyGameHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener, View.OnLongClickListener {
	@InjectView(R.id.txt_game_type)
	public TextView txt_game_type;

	@InjectView(R.id.txt_game_name)
	public TextView txt_game_name;

	@InjectView(R.id.txt_game_explain)
	public TextView txt_game_explain;

	@InjectView(R.id.img_log)
	public ImageView img_log;

	@InjectView(R.id.txt_Game_Start)
	public Button txt_Game_Start;

	@InjectView(R.id.txt_gift_num)
	public TextView txt_gift_num;
	final MyGameAdapter adapter;
	private ItemClickListener itemClickListener;
	private ItemLongClickListener itemLongClickListener;

	public MyGameAdapter$MyGameHolder(MyGameAdapter adapter, View view,
 ItemClickListener itemClickListener,
 ItemLongClickListener itemLongClickListener) {
		super(view);
		this.adapter = adapter;
		ButterKnife.inject(this, view);
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
		this.itemClickListener = itemClickListener;
		this.itemLongClickListener = itemLongClickListener;
	}

	@Override
	public boolean onLongClick(View view) {
		if (itemLongClickListener != null) {
			itemLongClickListener.onItemLongClick(view, getPosition());
		}
		// Returning true consumes the long press even when no listener is set, so no ordinary
		// click is delivered after it.
		return true;
	}

	@Override
	public void onClick(View view) {
		if (itemClickListener != null) {
			// With no listener set, a tap on the row does nothing.
			itemClickListener.onItemClick(view, getPosition());
		}
	}

}

/*
 * Holds one gift row's widgets for a RecyclerView and routes its three kinds of input. Taps on the
 * whole row go to the item-click listener with the holder's position. Taps on the copy button go
 * to the adapter's shared button listener if one is set. Toggling the delete checkbox writes the
 * new state into the gift object stored in that checkbox's tag.
 */
package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetOwnGift;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

class MyGiftAdapter$MyGiftHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {

	@InjectView(R.id.btn_copy)
	public Button mBtnCopy;

	@InjectView(2131362765)
	public TextView txt_game_name;

	@InjectView(R.id.cb_delete)
	public CheckBox mCbDelete;

	@InjectView(R.id.img_log)
	public ImageView img_log;

	@InjectView(R.id.img_log1)
	public ImageView img_log1;

	@InjectView(R.id.txt_gift_key)
	public TextView txt_gift_key;

	@InjectView(R.id.txt_gift_name)
	public TextView txt_gift_name;
	private ItemClickListener itemClickListener;

	@OnClick(R.id.btn_copy)
	public void onClickListen(View view) {
		// The adapter's listener is read at click time, so a value set after rows were created
		// still takes effect.
		if (adapter.buttonClickListener != null) {
			adapter.buttonClickListener.onClick(view);
		}
	}

	/**
	 * Expects the adapter to have tagged the checkbox with its DB_GetOwnGift before the state
	 * changes; binding sets that tag only in delete mode.
	 */
	@OnCheckedChanged(R.id.cb_delete)
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((DB_GetOwnGift) buttonView.getTag()).setChecked(isChecked);
	}

	/**
	 * Assigned in the constructor before injection, so onClickListen can reach the adapter once
	 * the views are wired.
	 */
	final MyGiftAdapter adapter;

	public MyGiftAdapter$MyGiftHolder(MyGiftAdapter adapter, View view,
			ItemClickListener itemClickListener) {
		super(view);
		this.adapter = adapter;
		ButterKnife.inject(this, view);
		view.setOnClickListener(this);
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onClick(View view) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(view, getPosition());
		}
	}
}

/*
 * Puts each Hall's title in a row, inflating only when no view is recycled.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Hall;

import java.util.List;

/**
 * The hot messages of the hall: one title a row.
 */
public class HotMessageAdapter extends BaseListAdapter<Hall> {

	public HotMessageAdapter(Context context, List<Hall> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_hot_message, parent, false);
		}
		TextView title = ViewHolder.get(convertView, R.id.tv_hot_message_title);
		// The view is found through ViewHolder, so a recycled row skips findViewById.
		title.setText(getItem(position).getTitle());
		return convertView;
	}
}

/*
 * Shows an array of note strings as a numbered list, one item_update_node row per entry, with the
 * count and items read straight from the array.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miverix.lulu.R;

public class UpdateNoteAdapter extends BaseAdapter {
	Context mContext;
	String[] node;
	String verName;

	public UpdateNoteAdapter(Context _mContext, String[] _node) {
		node = _node;
		mContext = _mContext;
	}

	@Override
	public int getCount() {
		return node.length;
	}

	@Override
	public Object getItem(int position) {
		return node[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with a null parent drops the layout root's own layout params; reused views
		// skip inflation but still look up both text views on every call.
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_update_node, null);
		TextView __index = (TextView) convertView
				.findViewById(R.id.post_reply_index);
		// Numbering starts at 1, so the note at position 0 shows as 1.
		__index.setText(String.valueOf(position + 1));
		TextView __node = (TextView) convertView.findViewById(R.id.tv_node);
		__node.setText(node[position]);
		return convertView;
	}

}

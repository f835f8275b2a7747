/*
 * Shows chat groups as rows with a fixed icon and the group name. bindView inflates
 * view_floating_row_group only when no row is being recycled, and finds its views with
 * findViewById on every bind.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;

import java.util.List;

public class FloatGroupAdapter extends BaseListAdapter<EMGroup> {

	public FloatGroupAdapter(Context context, List<EMGroup> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.view_floating_row_group,
					parent, false);

		}
								
		ImageView avatar = ((ImageView) convertView.findViewById(R.id.avatar));

		// Every row gets the same drawable, so the icon never depends on the group.
		avatar.setImageResource(R.drawable.join_guild);

		TextView name = (TextView) convertView.findViewById(R.id.name);

		name.setText(getList().get(position).getGroupName());

		return convertView;
	}
}

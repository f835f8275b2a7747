/*
 * Lists user groups with their icon and name and uses each group's server ID as the item ID.
 * getView loads the icon URL through ImageLoader unless it is empty or "0", in which case the
 * default guild avatar is shown.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.UserGroup;

import java.util.List;

public class OfficialGroupsAdapter extends BaseAdapter{
	Context context;
	List<UserGroup> list;
	
	public OfficialGroupsAdapter(Context context ,List<UserGroup> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// group_server_id must be a numeric string, since Long.parseLong throws on anything else.
		return Long.parseLong(list.get(position).getGroup_server_id());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserGroup ug = (UserGroup) getItem(position);
		if (convertView == null) {
			// Inflated with a null parent, so layout parameters declared on the row's root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.row_group, null);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.avatar);
		TextView tv = (TextView) convertView.findViewById(R.id.name);
		// The string "0" is treated the same as an empty URL.
		if (!TextUtils.isEmpty(ug.getGroup_icon()) && !ug.getGroup_icon().equals("0")) {
			ImageLoader.getInstance().displayImage(ug.getGroup_icon(),iv);
		} else {
			iv.setImageResource(R.drawable.guild_default_avatar);
		}
		tv.setText(ug.getGroup_name());
		return convertView;
	}

}

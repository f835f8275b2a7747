/*
 * Plain BaseAdapter over a guild list that shows each guild's name and logo. It caches the two
 * child views in its own static holder stored as the row tag.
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
import com.miverix.lulu.entities.Guild;

import java.util.List;

public class GuildMemberGuildAdapter extends BaseAdapter {

	/**
	 * Caches the row's two child views so findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder {
		ImageView iv;
		TextView tv;
	}

	List<Guild> mList;

	Context mContext;

	public GuildMemberGuildAdapter(Context mContext, List<Guild> mList) {
		super();
		this.mList = mList;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Parses the guild id as a decimal long, so "123" gives 123; a non-numeric or null id
		// throws NumberFormatException.
		return Long.valueOf(mList.get(position).getSociaty_id());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		Guild g = mList.get(position);

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_guild_member_guild, parent, false);
			viewHolder.iv = (ImageView) convertView
					.findViewById(R.id.guild_list_guild_avatar);
			viewHolder.tv = (TextView) convertView
					.findViewById(R.id.tv_guild_name);
			
			convertView.setTag(viewHolder);
		}

		// Reads the holder back for both new and recycled rows, because a new row's tag was set
		// just above.
		viewHolder = (ViewHolder) convertView.getTag();

		viewHolder.tv.setText(g.getSociaty_name());

		// An empty image falls back to the default guild avatar. Otherwise the image loads with
		// ImageLoader's default options, since no display options are passed.
		if (!TextUtils.isEmpty(g.getSociaty_image())) {
			ImageLoader.getInstance().displayImage(g.getSociaty_image(), viewHolder.iv);
		} else {
			viewHolder.iv.setImageResource(R.drawable.guild_default_avatar);
		}

		return convertView;
	}


}

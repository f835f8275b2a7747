/*
 * Lists Guild entries as rows of avatar and name, keeping the two child views in a holder stored
 * in each row's tag so the view lookups run only when a row is first inflated.
 */
package com.miverix.lulu.adapters.base;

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
	Context mContext;
	List<Guild> mList;

	public GuildMemberGuildAdapter(Context ctx, List<Guild> list) {
		mList = list;
		mContext = ctx;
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
		// Row ids come from each guild's own id rather than from its position in the list.
		return Long.valueOf(mList.get(position).getSociaty_id());
	}

	@Override
	public View getView(int position, View contextView, ViewGroup arg2) {
		final Guild g = mList.get(position);
		// A holder is created and tagged only on this branch; the getTag below then serves both
		// fresh and recycled rows.
		if (contextView == null) {
			ViewHolder viewHolder = new ViewHolder();
			contextView = LayoutInflater.from(mContext).inflate(
					R.layout.item_guild_member_guild, arg2, false);
			viewHolder.iv = (ImageView) contextView
					.findViewById(R.id.guild_list_guild_avatar);
			viewHolder.tv = (TextView) contextView
					.findViewById(R.id.tv_guild_name);
			contextView.setTag(viewHolder);
		}
		ViewHolder viewHolder = (ViewHolder) contextView.getTag();
		viewHolder.tv.setText(g.getSociaty_name());
		// An empty image address falls back to the default avatar, which also replaces whatever
		// picture a recycled row held.
		if (!TextUtils.isEmpty(g.getSociaty_image())) {
			ImageLoader.getInstance().displayImage(g.getSociaty_image(),
					viewHolder.iv);
		} else {
			viewHolder.iv.setImageResource(R.drawable.guild_default_avatar);
		}
		return contextView;
	}

	static class ViewHolder {
		ImageView iv;
		TextView tv;
	}

}

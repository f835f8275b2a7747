/*
 * Plain BaseAdapter that shows held gifts, one row per Gift with a game icon, game and gift names,
 * two counts, and the get and expire times. getView inflates a row once, caches its views in a
 * ViewHolder kept as the view tag, and rebinds every field on each call.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.util.DateUtils;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GuildGiftContentAdapter extends BaseAdapter {

	List<Gift> list;
	Context mContext;

	public GuildGiftContentAdapter(Context mContext, List<Gift> list) {
		this.list = list;
		this.mContext = mContext;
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
		// gift_id must be a numeric string, or parseLong throws NumberFormatException.
		return Long.parseLong(list.get(position).getGift_id());
	}

	static class ViewHolder {
		RoundImageView imgGameIcon;
		TextView tvGameName, tvGiftName, tvGiftBalance, tvGiftAmount, stime,
				etime;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Gift gift = list.get(position);
		ViewHolder v;
		if (convertView == null) {
			v = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_guild_gift_content, null);
			v.imgGameIcon = (RoundImageView) convertView
					.findViewById(R.id.guild_gift_content_game_icon);
			v.tvGameName = (TextView) convertView
					.findViewById(R.id.guild_gift_game_name);
			v.tvGiftName = (TextView) convertView
					.findViewById(R.id.guild_gift_name);
			v.tvGiftBalance = (TextView) convertView
					.findViewById(R.id.guild_gift_gift_balance);
			v.tvGiftAmount = (TextView) convertView
					.findViewById(R.id.guild_gift_amount);
			v.stime = (TextView) convertView.findViewById(R.id.guild_gift_get_time);
			v.etime = (TextView) convertView.findViewById(R.id.guild_gift_expire_time);
			convertView.setTag(v);
		} else {
			v = (ViewHolder) convertView.getTag();
		}
		// A missing image URL falls back to a default image, so the icon is always set.
		if (!TextUtils.isEmpty(gift.getGame_image())) {
			ImageLoader.getInstance().displayImage(gift.getGame_image(),
					v.imgGameIcon);
		} else {
			v.imgGameIcon.setImageResource(R.drawable.default_image);
		}
		// The game name is shown with a trailing dash; for example, a game named X shows "X-".
		v.tvGameName.setText(gift.getGame_cname() + "-");
		v.tvGiftName.setText(gift.getGift_name());
		// The balance view shows the game count, and the amount view shows the gift count.
		v.tvGiftBalance.setText(gift.getGame_count());
		v.tvGiftAmount.setText(gift.getGift_count());
		// Both times must be numeric strings; each is parsed to a long, formatted, and shown after
		// a fixed get-time or expire-time label.
		v.stime.setText("获取时间:"
				+ DateUtils.ConvertTimestampToString(Long.parseLong(gift
						.getGift_stime())));
		v.etime.setText("过期时间:"
				+ DateUtils.ConvertTimestampToString(Long.parseLong(gift
						.getGift_etime())));
		return convertView;
	}

}

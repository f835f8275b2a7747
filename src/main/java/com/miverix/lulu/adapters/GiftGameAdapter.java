/*
 * Binds each Game to a row showing its name, gift count, description and logo, with fallbacks for
 * an empty count and a missing logo.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Game;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GiftGameAdapter extends BaseListAdapter<Game> {

	public GiftGameAdapter(Context context, List<Game> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		Game game = list.get(position);
		if (convertView == null) {
			// The row is inflated with no parent, so the root layout parameters from the XML are
			// not applied.
			convertView = mInflater.inflate(R.layout.item_gift_game_info, null);
		}
		TextView tvGameName = (TextView) ViewHolder.get(convertView,
				R.id.guild_gift_hall_game_name);
		TextView tvGiftCount = (TextView) ViewHolder.get(convertView,
				R.id.guild_gift_count);
		TextView tvGameDesc = (TextView) ViewHolder.get(convertView,
				R.id.guild_gift_game_desc);
		RoundImageView imgGameIcon = (RoundImageView) ViewHolder.get(convertView,
				R.id.game_log);
		// 游戏名
		tvGameName.setText(game.getGame_cname());
		// 游戏礼包数
		if (TextUtils.isEmpty(game.getGift_count())) {
			tvGiftCount.setText("0");
		}else {
			tvGiftCount.setText(game.getGift_count());
		}
		// 游戏描述
		tvGameDesc.setText(game.getGame_explain());
		// A missing logo URL shows the default avatar resource, so a recycled row does not keep
		// the old image.
		if (TextUtils.isEmpty(game.getGame_log())) {
			imgGameIcon.setImageResource(R.drawable.default_avatar);
		}else {
			ImageLoader.getInstance().displayImage(game.getGame_log(), imgGameIcon, LuluApplication.getImgDisplay());
		}
		return convertView;
	}

}

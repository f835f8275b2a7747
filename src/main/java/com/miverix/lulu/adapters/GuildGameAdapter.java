/*
 * Backs the guild's horizontal game strip: each Game becomes an icon-and-name cell, and a last
 * entry carrying one of two fixed add labels becomes a placeholder cell with a create icon.
 * getItemViewType decides the cell kind, and bindView fills the shared layout for that kind.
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

public class GuildGameAdapter extends BaseListAdapter<Game> {
	private boolean deleteable;
	/**
	 * With two kinds, getItemViewType may return only 0 or 1.
	 */
	private int VIEW_TYPE = 2;
	private int TYPE_1 = 0;
	private int TYPE_2 = 1;
	public GuildGameAdapter(Context context, List<Game> list, boolean deleteAble) {
		super(context, list);
		deleteable = deleteAble;
	}

	@Override
	public long getItemId(int position) {
		// A null game id counts as 0; any other id must parse as a long, or parseLong throws
		// NumberFormatException.
		return Long.parseLong(list.get(position).getGame_id() == null ? "0"
				: list.get(position).getGame_id());
	}

	@Override
	public int getItemViewType(int position) {
		Game game = getList().get(position);
		// Only the last position can be the placeholder; the same label anywhere else is drawn as
		// a normal game.
		if (position == getList().size() - 1
				&& ("添加关注".equals(game.getGame_cname()) || "添加游戏"
						.equals(game.getGame_cname()))) {
			return TYPE_1;
		} else {
			return TYPE_2;
		}
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {

		final Game game = getList().get(position);
		int type = getItemViewType(position);
		// Both kinds use the same layout, so one inflate serves either.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.guild_follow_game_item,
					parent, false);
		}
		RoundImageView iv_avatar = (RoundImageView) convertView
				.findViewById(R.id.iv_avatar);

		if (TYPE_1 == type) {
			iv_avatar.setImageResource(R.drawable.iv_album_create);
			TextView game_name = ViewHolder.get(convertView, R.id.game_name);
			// The placeholder shows its own label text, and its view gets no Game tag.
			game_name.setText(game.getGame_cname());
		} else {
			if (!TextUtils.isEmpty(game.getGame_log())) {
				ImageLoader.getInstance().displayImage(game.getGame_log(),
						iv_avatar, LuluApplication.getImgDisplay());
			} else {
				// Cancelling the pending load and clearing the image keeps a recycled cell from
				// later showing the logo of the game it held before.
				ImageLoader.getInstance().cancelDisplayTask(iv_avatar);
				iv_avatar.setImageDrawable(null);
			}
			// An id of "-1" gets the bundled app logo set after the load
			// request.
			if ("-1".equals(game.getGame_id())) {
				iv_avatar.setImageResource(R.drawable.ic_logo);
			}
			// Each normal cell carries its Game as the view tag.
			convertView.setTag(game);
		}

		return convertView;
	}

}

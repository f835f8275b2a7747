/*
 * Lists Game items in guild_member_game_item rows. A final entry carrying one of two fixed names
 * is drawn as an add cell with a create icon. getItemViewType decides that case, and
 * getViewTypeCount reports the two types so rows are recycled only within their own type. bindView
 * fills either the add cell, or a normal row that loads the logo, sets the name and keeps the Game
 * as its tag.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Game;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GameMemberGameAdapter extends BaseListAdapter<Game> {

	private int VIEW_TYPE = 2;
	private int TYPE_1 = 0, TYPE_2 = 1;
	private boolean deleteable;

	public GameMemberGameAdapter(Context context, List<Game> list,
			boolean deleteAble) {
		super(context, list);
		deleteable = deleteAble;
	}

	@Override
	public long getItemId(int position) {
		// The id is parsed from the game id string, and a null id becomes 0.
		return Long.parseLong((list.get(position).getGame_id() == null ? "0"
				: list.get(position).getGame_id()));
	}

	@Override
	public int getItemViewType(int position) {

		Game game = getList().get(position);

		// Example: with four games where the fourth is named 添加关注, position 3 gives TYPE_1. Any
		// other position, or a different name, gives TYPE_2.
		return (position == getList().size() - 1)
				&& ("添加关注".equals(game.getGame_cname()) || "添加游戏"
						.equals(game.getGame_cname())) ? TYPE_1 : TYPE_2;

	}

	@Override
	public int getViewTypeCount() {

		return VIEW_TYPE;

	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {

		Game game = getList().get(position);

		int type = getItemViewType(position);

		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.guild_member_game_item,
					parent, false);

		}

		RoundImageView iv_avatar = (RoundImageView) convertView
				.findViewById(R.id.iv_avatar);

		if (TYPE_1 == type) {
			iv_avatar.setImageResource(R.drawable.iv_album_create);

			// Add-cell rows set only the icon and name, and leave the tag unset.
			TextView game_name = ViewHolder.get(convertView, R.id.game_name);

			game_name.setText(game.getGame_cname());

		} else {

			// Without a logo URL, the loader shows the options' empty-URI image.
			if (!TextUtils.isEmpty(game.getGame_log())) {

				ImageLoader.getInstance().displayImage(game.getGame_log(),
						iv_avatar,LuluApplication.getImgDisplay());

			} else {

				ImageLoader.getInstance().displayImage(null, iv_avatar,
						LuluApplication.getImgDisplay());

			}

			TextView game_name = (TextView) convertView
					.findViewById(R.id.game_name);

			ImageView view = (ImageView) convertView
					.findViewById(R.id.iv_delete);

			game_name.setText(game.getGame_cname());

			// The Game is kept as the row tag so code holding the row view can get at it.
			convertView.setTag(game);

		}

		return convertView;

	}

}

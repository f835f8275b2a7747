/*
 * Lists Game items with a logo, a size line and the game name, reusing recycled
 * game_list_item_settled_game rows. Views are found through ViewHolder and every field is set on
 * each bind, falling back to default_image when there is no logo URL.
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

public class GameListAdapter extends BaseListAdapter<Game> {

	public GameListAdapter(Context context, List<Game> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {

		Game game = getList().get(position);

		if (convertView == null) {

			convertView = mInflater.inflate(
					R.layout.game_list_item_settled_game, parent, false);

		}

		RoundImageView iv_logo = ViewHolder.get(convertView, R.id.iv_logo);

		if (!TextUtils.isEmpty(game.getGame_log())) {

			ImageLoader.getInstance().displayImage(game.getGame_log(), iv_logo,LuluApplication.getImgDisplay());

		} else {

			iv_logo.setImageResource(R.drawable.default_image);

		}

		TextView tv_info = ViewHolder.get(convertView, R.id.tv_info);

		// The size gets a fixed label and an M suffix. For example, size 120 shows 角色:120M.
		tv_info.setText("角色:" + game.getGame_size() + "M");

		// In this layout the game name goes into the view whose id is post_reply_nick_name.
		TextView tv_name = ViewHolder.get(convertView, R.id.post_reply_nick_name);

		tv_name.setText(game.getGame_cname());

		return convertView;

	}

}

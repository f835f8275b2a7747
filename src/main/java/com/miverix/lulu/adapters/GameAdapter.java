/*
 * Lists Game items in hall_follow_game_item rows. A final entry carrying one of two fixed names is
 * drawn as an add cell. getItemViewType decides that case, and getViewTypeCount reports the two
 * types so the list recycles rows only within their own type. bindView then either shows the
 * create icon and name, or loads the logo, sets the name and tags the row with its Game.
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

public class GameAdapter extends BaseListAdapter<Game> {

	private int VIEW_TYPE = 2;
	private int TYPE_1 = 0, TYPE_2 = 1;
	private boolean deleteable;

	public GameAdapter(Context context, List<Game> list, boolean deleteAble) {
		super(context, list);
		deleteable = deleteAble;
	}

	@Override
	public long getItemId(int position) {
		// The id is parsed from the game id string: "12" gives 12, and a null id gives 0.
		return Long.parseLong((list.get(position).getGame_id() == null ? "0" : list.get(position).getGame_id()));
	}

	@Override
	public int getItemViewType(int position) {

		Game game = getList().get(position);

		// Example: with three games where the third is named 添加游戏, position 2 gives TYPE_1. The
		// same name at position 0 gives TYPE_2, because only the last position qualifies.
		return (position == getList().size() - 1)
				&& ("添加关注".equals(game.getGame_cname()) || "添加游戏"
						.equals(game.getGame_cname())) ? TYPE_1 : TYPE_2;

	}

	@Override
	public int getViewTypeCount() {

		// The list requires every value returned by getItemViewType to be below this count, and
		// TYPE_1 and TYPE_2 are 0 and 1.
		return VIEW_TYPE;

	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {

		Game game = getList().get(position);

		int type = getItemViewType(position);

		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.hall_follow_game_item,
					parent, false);

		}

		RoundImageView iv_avatar = (RoundImageView) convertView.findViewById(R.id.iv_avatar);

		if (TYPE_1 == type) {
			iv_avatar.setImageResource(R.drawable.iv_album_create);

			TextView game_name = ViewHolder.get(convertView, R.id.game_name);

			game_name.setText(game.getGame_cname());

		} else {

			// With a logo URL the image is loaded asynchronously. Without one, any pending load
			// for this recycled view is cancelled and the image is cleared.
			if (!TextUtils.isEmpty(game.getGame_log())) {

				ImageLoader.getInstance().displayImage(game.getGame_log(), iv_avatar,LuluApplication.getImgDisplay());

			} else {

				ImageLoader.getInstance().cancelDisplayTask(iv_avatar);
				iv_avatar.setImageDrawable(null);

			}

			// A game id of "-1" gets the app icon resource, set after the logo step above.
			if ("-1".equals(game.getGame_id())) {
				iv_avatar.setImageResource(R.drawable.ic_logo);
			}

			TextView game_name = (TextView) convertView.findViewById(R.id.game_name);

			ImageView view = (ImageView) convertView.findViewById(R.id.iv_delete);

			game_name.setText(game.getGame_cname());

			// The Game is stored as the row tag so code holding the row view can get at it.
			// Add-cell rows get no tag here.
			convertView.setTag(game);

		}

		return convertView;

	}

}

/*
 * Binds games to item_hot_game rows showing name, description, type, size in MB, download count
 * and icon, plus a start label that passes the game's id, name, logo and download URL to
 * Util.downLoadFile. A private holder stored in each row's tag caches the view lookups.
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
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class SearchGameAdapter extends BaseListAdapter<Game> {

	public SearchGameAdapter(Context context, List<Game> gameList) {
		super(context, gameList);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		final Game game = list.get(position);
		ViewHolder holder = null;
		// Views are looked up only when a row is first inflated; recycled rows get them back from
		// the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_hot_game, parent,
					false);
			holder = new ViewHolder();
			holder.tvGameName = (TextView) convertView
					.findViewById(R.id.hot_game_tv_game_name);
			holder.tvGameDesc = (TextView) convertView
					.findViewById(R.id.hot_game_tv_game_dec);
			holder.tvGameSize = (TextView) convertView
					.findViewById(R.id.hot_game_tv_game_size);
			holder.tvGameType = (TextView) convertView
					.findViewById(R.id.hot_game_tv_game_type);
			holder.tvStart = (TextView) convertView
					.findViewById(R.id.hot_game_tv_game_start);
			holder.tvDownLoadCount = (TextView) convertView
					.findViewById(R.id.hot_game_game_down_count);
			holder.imgHotGameIcon = (RoundImageView) convertView
					.findViewById(R.id.hot_game_detail_game_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvGameName.setText(game.getGame_cname());
		holder.tvGameDesc.setText(game.getGame_explain());
		holder.tvGameType.setText(game.getType_name());
		// An empty size shows "0M"; otherwise "M" is appended, so "35" becomes "35M".
		if (TextUtils.isEmpty(game.getGame_size())) {
			holder.tvGameSize.setText("0M");
		} else {
			holder.tvGameSize.setText(game.getGame_size() + "M");
		}

		holder.tvDownLoadCount.setText(game.getGame_download_count());

		// A new listener is set on each bind and captures this position's game, so a recycled
		// row's button acts on the game it currently shows.
		holder.tvStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.downLoadFile(game.getGame_id(), game.getGame_cname(),
						game.getGame_log(), game.getGame_adown(), mContext);
			}
		});

		// The icon is only loaded when the logo URL is non-empty; otherwise it is cleared.
		if (!TextUtils.isEmpty(game.getGame_log())) {
			ImageLoader.getInstance().displayImage(game.getGame_log(),
					holder.imgHotGameIcon, LuluApplication.getImgDisplay());
		} else {
			// Cancelling first stops an earlier load for a previous game from finishing later onto
			// this reused view.
			ImageLoader.getInstance().cancelDisplayTask(holder.imgHotGameIcon);
			holder.imgHotGameIcon.setImageDrawable(null);
		}
		return convertView;
	}

	private class ViewHolder {
		RoundImageView imgHotGameIcon;
		TextView tvGameType;
		TextView tvGameSize;
		TextView tvGameName;
		TextView tvStart;
		TextView tvDownLoadCount;
		TextView tvGameDesc;
	}

}

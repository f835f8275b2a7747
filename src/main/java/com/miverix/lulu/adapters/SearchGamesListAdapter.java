/*
 * Binds games to search_games_list_item rows showing logo, "type:sizeM" info, name and a button
 * that reads 启动 (launch) when the game is installed or 下载 (download) otherwise. The adapter
 * handles row clicks itself: each bind stores the Game as the logo view's tag, and onClick reads
 * it back to open GameCenterActivity with the game's id, name, logo and download URL. The button
 * gets its own DownLoadListener holding the Game, which picks an action by comparing the button's
 * current label.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ui.gamecenter.GameCenterActivity;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class SearchGamesListAdapter extends BaseListAdapter<Game> implements
		View.OnClickListener {

	public SearchGamesListAdapter(Context context, List<Game> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		Game game = list.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.search_games_list_item,
					null);
			viewHolder.iv_logo = (RoundImageView) convertView
					.findViewById(R.id.iv_logo);
			viewHolder.tv_info = (TextView) convertView
					.findViewById(R.id.tv_info);
			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.post_reply_nick_name);
			viewHolder.btn_download = (Button) convertView
					.findViewById(R.id.btn_download);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_info
				.setText(game.getType_name() + ":" + game.getGame_size() + "M");
		viewHolder.tv_name.setText(game.getGame_cname());
		if (!TextUtils.isEmpty(game.getGame_log())) {
			ImageLoader.getInstance().displayImage(game.getGame_log(),
					viewHolder.iv_logo);
		} else {
			// Cancelling stops a pending load from an earlier bind from landing on this recycled
			// view before it is cleared.
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.iv_logo);
			viewHolder.iv_logo.setImageDrawable(null);
		}

		// DownLoadListener chooses its action by matching this exact label text, so the strings
		// here and there must agree.
		if (game.isInstall()) { // 启动
			viewHolder.btn_download.setText("启动");
		} else { // 下载
			viewHolder.btn_download.setText("下载");
		}

		viewHolder.btn_download.setOnClickListener(new DownLoadListener(game));
		// onClick reads the game from this tag, so it is set again on each bind to point a
		// recycled row at its current game.
		viewHolder.iv_logo.setTag(game);
		// One adapter instance is the click listener for every row.
		convertView.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// v is the clicked row root; the game is found through the logo view inside it.
		RoundImageView iv_logo = (RoundImageView) v.findViewById(R.id.iv_logo);
		Game game = (Game) iv_logo.getTag();
		// A row with no game in its tag shows an error toast instead of opening the game page.
		if (game == null) {
			Util.showToast("游戏数据错误,请联系我们的客服");
		} else {
			Intent intent = new Intent(mContext, GameCenterActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("game_id", game.getGame_id());
			bundle.putString("game_cname", game.getGame_cname());
			bundle.putString("game_logo", game.getGame_log());
			bundle.putString("game_url", game.getGame_adown());
			intent.putExtras(bundle);
			mContext.startActivity(intent);
		}
	}

	class ViewHolder {
		RoundImageView iv_logo;
		TextView tv_info;
		TextView tv_name;
		Button btn_download;
	}

	/**
	 * Each instance is tied to one game and replaced on every bind.
	 */
	public class DownLoadListener implements View.OnClickListener {
		private Game game;

		public DownLoadListener(Game game) {
			this.game = game;
		}

		@Override
		public void onClick(View v) {
			Button btn = (Button) v;
			switch (v.getId()) {
			case R.id.btn_download:
				// A successful download start relabels the button "下载中" (downloading), which
				// matches neither branch, so further taps do nothing until a rebind resets the
				// label.
				if (btn.getText().equals("下载")) {
					// 下载
					if (game.getGame_adown() != null
							&& !game.getGame_adown().equals("")) {
						// A return value above zero counts as a started download; zero or less
						// shows a "bad download address" toast.
						if (Util.downLoadFile(game.getGame_id(),
								game.getGame_cname(), game.getGame_log(),
								game.getGame_adown(), mContext) > 0) {
							btn.setText("下载中");
						} else {
							Util.showToast("下载地址有误");
						}
					} else {
						// A null or empty download URL shows a "coming soon" toast without trying
						// to download.
						Util.showToast("游戏即将推出，敬请期待");
					}
					System.out.println("name:" + game.getGame_cname());
				} else if (btn.getText().equals("启动")) {
					// 启动
					Util.launchApk(game.getGame_cname(), mContext);
					System.out.println("name:" + game.getGame_cname());
				}
				break;
			}
		}
	}

}

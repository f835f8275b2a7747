/*
 * Backs a ListView of followed games and exposes the list for bulk replacement and name
 * extraction. getView reuses rows through a holder kept in each view's tag, fills the text fields
 * with fallbacks for empty values, and attaches per-position handlers to the start button and, for
 * long presses, to the row's content container. setGames replaces the contents of the list the
 * adapter was constructed with, in place, and then asks attached views to redraw.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetFocusGame;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

public class MyGamesAdapter extends BaseAdapter {
	List<DB_GetFocusGame> games;
	Context context;
	ItemLongClickListener itemClickListener;

	public MyGamesAdapter(Context context, List<DB_GetFocusGame> games) {
		super();
		this.context = context;
		this.games = games;
	}

	@Override
	public int getCount() {
		// The list must be non-null; its size is read with no guard.
		return games.size();
	}

	public ArrayList<String> getGameNames() {
		ArrayList<String> nameList = new ArrayList<String>();
		// Names are collected in list order, one per entry, exactly as getGame_cname returns them.
		for (DB_GetFocusGame focusGame : games) {
			nameList.add(focusGame.getGame_cname());
		}
		return nameList;
	}

	@Override
	public Object getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<DB_GetFocusGame> getGames() {
		return games;
	}

	public void setGames(List<DB_GetFocusGame> games) {
		if (games != null) {
			// The existing list object is cleared and refilled rather than replaced, so getGames
			// and anything else holding that list see the new entries; a null argument leaves
			// everything unchanged.
			this.games.clear();
			this.games.addAll(games);
			notifyDataSetChanged();
		}
	}

	/**
	 * 设置 列表长按事件监听。
	 */
	public void setItemLongClickListener(ItemLongClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder viewHolder;
		// A row is inflated only when there is no view to reuse; the holder stored in the tag lets
		// later calls skip the id lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_focus_game_list_item, null);

			viewHolder = new MyHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyHolder) convertView.getTag();
		}

		DB_GetFocusGame getFocusGame = games.get(position);

		// A null entry skips all binding and the row is returned as it stands.
		if (getFocusGame != null) {
			// An empty or null type shows the fallback label "我的", while an empty name or
			// explanation shows an empty string.
			viewHolder.txt_game_type.setText(TextUtils.isEmpty(getFocusGame
					.getGame_type()) ? "我的" : getFocusGame.getGame_type());
			viewHolder.txt_game_name.setText(TextUtils.isEmpty(getFocusGame
					.getGame_cname()) ? "" : getFocusGame.getGame_cname());
			// Concatenating with an empty string turns the gift count into its text form.
			viewHolder.txt_gift_num.setText(getFocusGame.getGift_num() + "");
			viewHolder
					.txt_game_explain
					.setText(TextUtils.isEmpty(getFocusGame.getGame_explain()) ? ""
							: getFocusGame.getGame_explain());
			// A new handler per bind carries the current position, so a recycled row's button is
			// tied to the entry it now shows.
			viewHolder.txt_Game_Start
					.setOnClickListener(new GamesStartClickListener(this,
							position));
			// Logo paths without "http" use the entry's own drawable as background; the others are
			// fetched through ImageLoader.
			if (!getFocusGame.getGame_log().contains("http")) {
				viewHolder.img_log.setBackground(getFocusGame.getmDrawable());
			} else {
				ImageLoader.displayImage(context, getFocusGame.getGame_log(),
						viewHolder.img_log);
			}
			// Long presses are taken on the content container rather than the whole row, and each
			// handler is built with this row's position.
			viewHolder.content_rl
					.setOnLongClickListener(new GamesLongClickListener(this,
							position));
		}
		return convertView;
	}

	static class MyHolder {

		final MyGamesAdapter adapter;

		@InjectView(R.id.txt_gift_num)
		public TextView txt_gift_num;

		@InjectView(R.id.txt_game_name)
		public TextView txt_game_name;

		@InjectView(R.id.img_log)
		public ImageView img_log;

		@InjectView(R.id.txt_game_type)
		public TextView txt_game_type;

		@InjectView(R.id.txt_Game_Start)
		public Button txt_Game_Start;

		@InjectView(R.id.content_rl)
		public RelativeLayout content_rl;

		@InjectView(R.id.txt_game_explain)
		public TextView txt_game_explain;

		public MyHolder(MyGamesAdapter adapter, View convertView) {
			this.adapter = adapter;
			ButterKnife.inject(this, convertView);
		}

	}
}

/*
 * Fills a row with each GameAct's news title and its add time converted by DateUtils.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.GameAct;
import com.miverix.lulu.util.DateUtils;

import java.util.List;

/**
 * A game's news, activities or guides: the title and the day of each.
 */
public class GameActAdapter extends BaseListAdapter<GameAct> {

	public GameActAdapter(Context context, List<GameAct> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as it is; only its texts are replaced below.
			convertView = mInflater.inflate(R.layout.item_game_act, parent, false);
		}
		GameAct act = getItem(position);
		TextView title = ViewHolder.get(convertView, R.id.tv_game_act_title);
		TextView time = ViewHolder.get(convertView, R.id.tv_game_act_time);
		title.setText(act.getNews_title());
		// A null or empty add_time gives a blank line instead of going through the converter.
		time.setText(TextUtils.isEmpty(act.getAdd_time()) ? "" : DateUtils.ConvertDataByTimestamp(act.getAdd_time()));
		return convertView;
	}
}

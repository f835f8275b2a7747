/*
 * Binds each Game to a selectable row with its logo, size and name. A checkbox is kept in step
 * with the Game's checked flag, so the caller can read the chosen games back from the list
 * afterwards.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Game;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GuildAddGameAdapter extends BaseListAdapter<Game> {
	public GuildAddGameAdapter(Context context, List<Game> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		final Game game = getList().get(position);
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.game_list_item_add_game, parent,false);
		RoundImageView iv_logo = (RoundImageView) ViewHolder.get(convertView, R.id.iv_logo);
		if (!TextUtils.isEmpty(game.getGame_log()))
		ImageLoader.getInstance().displayImage(game.getGame_log(), iv_logo, LuluApplication.getImgDisplay());
		else {
			ImageLoader.getInstance().cancelDisplayTask(iv_logo);
			iv_logo.setImageDrawable(null);
		}

		TextView tv_info = (TextView) ViewHolder.get(convertView, R.id.tv_info);
		// The size is shown in megabytes; for example, a game size of 35 gives a label ending in
		// 35M.
		tv_info.setText("大小:"+game.getGame_size()+"M");

		TextView tv_name = (TextView) ViewHolder.get(convertView, R.id.post_reply_nick_name);
		tv_name.setText(game.getGame_cname());

		CheckBox cb_game = (CheckBox)ViewHolder.get(convertView, R.id.add_game_item_cb);
		// a recycled view still carries the previous row's listener
		cb_game.setOnCheckedChangeListener(null);
		// Both branches set the box to the model's own flag. No listener is attached at this
		// point, so the box simply mirrors the Game.
		if (game.isChecked())
            cb_game.setChecked(game.isChecked());
		else
			cb_game.setChecked(game.isChecked());
		// The listener is attached only after setChecked, so restoring the state does not write
		// back. From here on, user taps update this row's Game.
		cb_game.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				game.setChecked(isChecked);
			}
		});
		return convertView;
	};
}

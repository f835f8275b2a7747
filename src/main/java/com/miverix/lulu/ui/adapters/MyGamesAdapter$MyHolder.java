package com.miverix.lulu.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;

/**
 * Plain ListView row holder. The adapter stores it as the row's tag and reuses it when the row is
 * recycled.
 */
class MyGamesAdapter$MyHolder {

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

	/**
	 * Injection runs once per inflated row, in this constructor.
	 */
	public MyGamesAdapter$MyHolder(MyGamesAdapter adapter, View convertView) {
		this.adapter = adapter;
		ButterKnife.inject(this, convertView);
	}

}

/*
 * Connects the seven views of a followed-game list row, including its clickable content container,
 * to the matching holder fields, and detaches them. inject resolves each id through the finder,
 * which raises an error naming the quoted field when the view is absent or of the wrong type, and
 * assigns the cast result; reset sets all seven fields to null.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class MyGamesAdapter$MyHolder$$ViewInjector<T extends MyGamesAdapter.MyHolder>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.txt_gift_num,
				"field 'txt_gift_num'");
		target.txt_gift_num = finder.castView(view, R.id.txt_gift_num,
				"field 'txt_gift_num'");
		view = finder.findRequiredView(source, R.id.txt_game_name,
				"field 'txt_game_name'");
		target.txt_game_name = finder.castView(view, R.id.txt_game_name,
				"field 'txt_game_name'");
		view = finder.findRequiredView(source, R.id.img_log, "field 'img_log'");
		target.img_log = finder.castView(view, R.id.img_log, "field 'img_log'");
		view = finder.findRequiredView(source, R.id.txt_game_type,
				"field 'txt_game_type'");
		target.txt_game_type = finder.castView(view, R.id.txt_game_type,
				"field 'txt_game_type'");
		view = finder.findRequiredView(source, R.id.txt_Game_Start,
				"field 'txt_Game_Start'");
		target.txt_Game_Start = finder.castView(view, R.id.txt_Game_Start,
				"field 'txt_Game_Start'");
		// The content container later receives the row's long-click handler, so it must exist in
		// any layout this holder is injected from.
		view = finder.findRequiredView(source, R.id.content_rl, "field 'content_rl'");
		target.content_rl = finder.castView(view, R.id.content_rl,
				"field 'content_rl'");
		view = finder.findRequiredView(source, R.id.txt_game_explain,
				"field 'txt_game_explain'");
		target.txt_game_explain = finder.castView(view, R.id.txt_game_explain,
				"field 'txt_game_explain'");
	}

	@Override
	public void reset(T target) {
		// Null assignments mirror inject one for one, so no field keeps pointing at a discarded
		// row.
		target.txt_gift_num = null;
		target.txt_game_name = null;
		target.img_log = null;
		target.txt_game_type = null;
		target.txt_Game_Start = null;
		target.content_rl = null;
		target.txt_game_explain = null;
	}
}

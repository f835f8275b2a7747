/*
 * Holds a game row in the gift list whose button follows or unfollows the game for the current
 * member. onClick builds a GameRequestBean from the row's game and the member id. It then calls
 * GiftManager's focusGame or unfocusGame, passing an AddFocusCallback tied to this holder.
 */
package com.miverix.lulu.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GiftGameAdapter;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.bean.GameRequestBean;
import com.miverix.lulu.db.dao.GameDao;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.utils.UserManager;

/**
 * 游戏礼包游戏列表Item
 */
public class GiftGameHolder extends RecyclerView.ViewHolder {

	@InjectView(R.id.mTvGiftTypeCount)
	public TextView mTvGiftTypeCount;

	@InjectView(R.id.mTvGameName)
	public TextView mTvGameName;

	@InjectView(R.id.mImgGameIcon)
	public ImageView mImgGameIcon;

	@InjectView(R.id.mTvGameDesc)
	public TextView mTvGameDesc;

	@InjectView(R.id.mTvGameFocusCount)
	public TextView mTvGameFocusCount;

	@InjectView(R.id.mBtnGameFocus)
	public Button mBtnGameFocus;

	@InjectView(R.id.mTvGameType)
	public TextView mTvGameType;

	/**
	 * onClick reads game, so it must be set before the focus button is pressed; context is taken
	 * from the pressed button.
	 */
	Game game;
	GiftGameAdapter adapter;
	private Context context;
	GameDao gameDao;

	protected GiftGameHolder(View itemView) {
		super(itemView);
	}

	@OnClick(R.id.mBtnGameFocus)
	public void onClick(View view) {
		// Kept in a field because cancelFocus and addFocus read it, so it must be set here before
		// either of them is called.
		this.context = view.getContext();
		GameRequestBean bean = new GameRequestBean();
		bean.setGameId(this.game.getId());
		bean.setMemberId(String.valueOf(UserManager.getInstance().getMemberId(
				this.context)));
		// isFocus() true means the game is already followed, so this click undoes it; false
		// follows it. The button therefore acts as a toggle.
		if (game.isFocus()) {
			cancelFocus(bean);
		} else {
			addFocus(bean);
		}
	}

	private void cancelFocus(GameRequestBean bean) {
		// Both branches pass 0 and a new AddFocusCallback; they differ only in which GiftManager
		// method they call.
		GiftManager.getInstance().unfocusGame(context, 0, bean,
				new AddFocusCallback(this));
	}

	private void addFocus(GameRequestBean bean) {
		GiftManager.getInstance().focusGame(context, 0, bean,
				new AddFocusCallback(this));
	}
}

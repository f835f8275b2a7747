/*
 * Expandable list adapter with one group per Game, whose children are the Gift list stored at the
 * same index in mGifts. Group rows show the game's name, gift count, description and icon. Child
 * rows show a gift's name, remaining and total stock, end time and description, plus a claim
 * button whose enabled state and label follow the stock and the gift key. Clicks on that button go
 * to the listener passed in, which gets the Gift from the button's tag. addAll and removeAll
 * change both lists together so game i keeps its gifts at mGifts index i.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.util.DateUtils;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGiftAdapter extends BaseExpandableListAdapter {

	private Context mContext;

	private List<Game> mGames;

	/**
	 * Parallel to mGames: entry i holds the gifts of game i.
	 */
	private ArrayList<List<Gift>> mGifts;

	private LayoutInflater mInflater;

	private View.OnClickListener mListener;

	public ExpandableGiftAdapter(Context mContext, List<Game> mGames,
			ArrayList<List<Gift>> mGifts, View.OnClickListener listener) {
		this.mContext = mContext;
		this.mGames = mGames;
		this.mGifts = mGifts;
		this.mInflater = LayoutInflater.from(mContext);
		this.mListener = listener;
	}

	@Override
	public int getGroupCount() {
		return mGames.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null or empty gift list gives every group zero children; otherwise the count comes
		// from the matching entry, so once any gifts exist, each group index needs an entry.
		return mGifts != null && mGifts.size() > 0 ? mGifts.get(groupPosition)
				.size() : 0;
	}

	@Override
	public Game getGroup(int groupPosition) {
		return mGames.get(groupPosition);
	}

	@Override
	public Gift getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return Long.valueOf(mGames.get(groupPosition).getGame_id());
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return Long.valueOf(mGifts.get(groupPosition).get(childPosition)
				.getGift_id());
	}

	@Override
	public boolean hasStableIds() {
		// Ids are declared unstable, so the list view does not rely on them across data changes.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		final Game game = mGames.get(groupPosition);
		if (convertView == null) {
			// Inflated without a parent; the subviews are then fetched through ViewHolder.get on
			// every bind.
			convertView = mInflater.inflate(R.layout.item_gift_game_info, null);
		}
		TextView tvGameName = ViewHolder.get(convertView,
				R.id.guild_gift_hall_game_name);
		TextView tvGiftCount = ViewHolder.get(convertView,
				R.id.guild_gift_count);
		TextView tvGameDesc = ViewHolder.get(convertView,
				R.id.guild_gift_game_desc);
		RoundImageView imgGameIcon = ViewHolder.get(convertView, R.id.game_log);
		tvGameName.setText(game.getGame_cname());
		tvGiftCount.setText(game.getGift_count());
		tvGameDesc.setText(game.getGame_explain());
		// An empty logo URL falls back to the default avatar image.
		if (TextUtils.isEmpty(game.getGame_log())) {
			imgGameIcon.setImageResource(R.drawable.default_avatar);
		} else {
			ImageLoader.getInstance().displayImage(game.getGame_log(),
					imgGameIcon, LuluApplication.getImgDisplay());
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final Gift mGift = mGifts.get(groupPosition).get(childPosition);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_guild_gift_detail,
					null);
		}
		TextView tvGiftName = ViewHolder.get(convertView,
				R.id.guild_gift_hall_gift_name);
		TextView tvGiftBalance = ViewHolder.get(convertView,
				R.id.guild_gift_hall_gift_balance);
		TextView tvEndTime = ViewHolder.get(convertView,
				R.id.gift_tv_apply_time);
		TextView tvGiftDesc = ViewHolder.get(convertView,
				R.id.guild_gift_hall_gift_desc);
		Button btnGetGift = ViewHolder.get(convertView,
				R.id.guild_gift_btn_get);
		tvGiftName.setText(mGift.getGift_name());
		// Empty stock or "0" disables both the balance text and the claim button, but the label is
		// built the same either way; e.g. number "5" and total "20" give "[礼包剩余5/20]".
		if (TextUtils.isEmpty(mGift.getGift_number())
				|| mGift.getGift_number().equals("0")) {
			tvGiftBalance.setEnabled(false);
			btnGetGift.setEnabled(false);
			tvGiftBalance.setText("[礼包剩余" + mGift.getGift_number() + "/"
					+ mGift.getGift_total() + "]");
		} else {
			tvGiftBalance.setEnabled(true);
			btnGetGift.setEnabled(true);
			tvGiftBalance.setText("[礼包剩余" + mGift.getGift_number() + "/"
					+ mGift.getGift_total() + "]");
		}
		// gift_etime must be a numeric string, since Long.parseLong throws on anything else;
		// DateUtils turns the parsed value into display text.
		tvEndTime.setText(DateUtils.ConvertTimestampToString(Long.parseLong(mGift.getGift_etime())));
		tvGiftDesc.setText(mGift.getGift_content());
		// A non-empty gift key means the gift was already claimed, so the button is disabled and
		// relabelled, overriding any enable set by the stock check above.
		if (TextUtils.isEmpty(mGift.getGift_key())) {
			btnGetGift.setText(R.string.draw_gift);
		} else {
			btnGetGift.setEnabled(false);
			btnGetGift.setText(R.string.drawed_gift);
		}
		// The Gift goes into the button's tag so the one shared listener can tell which gift was
		// tapped.
		if (mListener != null) {
			btnGetGift.setOnClickListener(mListener);
			btnGetGift.setTag(mGift);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable; interaction goes through the claim button's listener.
		return false;
	}

	public void addAll(List<Game> games, ArrayList<List<Gift>> gifts) {
		// Games and gift lists must be appended in matching order to keep the two lists aligned by
		// index.
		mGames.addAll(games);
		mGifts.addAll(gifts);
		this.notifyDataSetChanged();
	}

	public void removeAll() {
		// Clears both lists together so no group is left pointing at a gift entry.
		mGames.clear();
		mGifts.clear();
		this.notifyDataSetChanged();
	}

}

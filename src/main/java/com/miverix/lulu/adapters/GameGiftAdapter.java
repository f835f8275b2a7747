/*
 * Shows one game header followed by that game's gifts in a single list. getCount adds one row for
 * the header. Position 0 builds the header from the first entry of the game list. Each later
 * position p shows gift p - 1 with its remaining-stock percentage, end time and a claim button
 * tied to the caller's listener. Rows are inflated fresh on every call rather than recycled.
 * removeAll and addAll change the gift list in place and refresh the list.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.List;

public class GameGiftAdapter extends BaseAdapter {

	private List<Gift> mGiftList;
	/**
	 * Only the element at index 0 is read, so this list must be non-empty whenever position 0 is
	 * drawn.
	 */
	private List<Game> mGameList;
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Optional. When null, claim buttons get no click handler and no tag.
	 */
	private View.OnClickListener mListener;

	public GameGiftAdapter(Context context, List<Game> gameList, List<Gift> giftList, View.OnClickListener listener) {
		mContext = context;
		mGiftList = giftList;
		mGameList = gameList;
		mListener = listener;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// One extra row for the header, so with no gifts the count is 1.
		return mGiftList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed for any position, and getItemId returns 0 for all of them.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and each row is inflated anew with no parent, so nothing carries
		// over between rows.
		View view = null;
		if (position == 0) {
			view = mInflater.inflate(R.layout.item_game_info, null);
			Game game = mGameList.get(0);
			TextView tvGameName = ViewHolder.get(view, R.id.guild_gift_hall_game_name);
			TextView tvGiftCount = ViewHolder.get(view, R.id.guild_gift_count);
			TextView tvGameDesc = ViewHolder.get(view, R.id.guild_gift_game_desc);
			RoundImageView imgGameIcon = ViewHolder.get(view, R.id.game_log);
			tvGameName.setText(game.getGame_cname());
			// An empty gift count is shown as 0.
			if (TextUtils.isEmpty(game.getGift_count())) {
				tvGiftCount.setText("0");
			} else {
				tvGiftCount.setText(game.getGift_count());
			}
			tvGameDesc.setText(game.getGame_explain() + "...");
			if (TextUtils.isEmpty(game.getGame_log())) {
				imgGameIcon.setImageResource(R.drawable.default_avatar);
			} else {
				ImageLoader.getInstance().displayImage(game.getGame_log(), imgGameIcon,LuluApplication.getImgDisplay());
			}
		} else {
			Gift gift = mGiftList.get(position - 1);
			view = mInflater.inflate(R.layout.item_guild_gift_detail, null);
			TextView tvGiftName = ViewHolder.get(view, R.id.guild_gift_hall_gift_name);
			TextView tvGiftBalance = ViewHolder.get(view, R.id.guild_gift_hall_gift_balance);
			TextView tvEndTime = ViewHolder.get(view, R.id.gift_tv_apply_time);
			TextView tvGiftDesc = ViewHolder.get(view, R.id.guild_gift_hall_gift_desc);
			Button btnGetGift = ViewHolder.get(view, R.id.guild_gift_btn_get);
			tvGiftName.setText(gift.getGift_name());
			int num = 0;
			// Stock defaults to 0 when empty, and negative values are clamped to 0.
			if (!TextUtils.isEmpty(gift.getGift_number())) {
				num = Integer.valueOf(gift.getGift_number());
				if (num < 0) {
					num = 0;
				}
			}
			// Views come straight from inflation, so only the out-of-stock case needs explicit
			// disabling.
			if (num == 0) {
				tvGiftBalance.setEnabled(false);
				btnGetGift.setEnabled(false);
			}
			float total = 0;
			// A missing total, or one of "0", is treated as 1 so the division below never divides
			// by zero. total is a float, so num / total keeps its fraction.
			if (TextUtils.isEmpty(gift.getGift_total()) || gift.getGift_total().equals("0")) {
				total = 1;
			} else {
				total = Integer.parseInt(gift.getGift_total());
			}
			int balance = 0;
			// The shown percent is capped at 50. For example, num 30 and total 100 give 0.3, which
			// shows 30. num 80 and total 100 give 0.8, which shows 50.
			if ((num / total) > 0.5) {
				balance = 50;
			} else {
				balance = (int) ((num / total) * 100);
			}
			
			gift_total += total;
			gift_num += num;
			
			tvGiftBalance.setText("[礼包剩余" + balance + "%]");
			// gift_etime must be a numeric string, because Long.parseLong throws on an empty or
			// non-numeric value.
			tvEndTime.setText(DateUtils.ConvertTimestampToString(Long.parseLong(gift.getGift_etime())));
			tvGiftDesc.setText(gift.getGift_content());
			// This check runs after the stock check and keeps an out-of-stock gift disabled.
			if (TextUtils.isEmpty(gift.getGift_key())) {
				btnGetGift.setEnabled(num > 0);
				btnGetGift.setText(R.string.draw_gift);
			} else {
				btnGetGift.setEnabled(false);
				btnGetGift.setText(R.string.drawed_gift);
			}
			// A stock string of exactly "0" sets this text last, over the text chosen by the key
			// check.
			if (!TextUtils.isEmpty(gift.getGift_number()) && gift.getGift_number().equals("0")) {
				btnGetGift.setText("已领完");
			}
			// The gift is set as the button tag so the single shared listener can tell which gift
			// was tapped.
			if (mListener != null) {
				btnGetGift.setOnClickListener(mListener);
				btnGetGift.setTag(gift);
			}
		}
		return view;
	}

	/**
	 * Only the gifts are cleared and the header row remains, so getCount drops to 1.
	 */
	public void removeAll() {
		mGiftList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Appends to the same list object passed to the constructor, so the caller's list changes too.
	 */
	public void addAll(List<Gift> gifts) {
		mGiftList.addAll(gifts);
		notifyDataSetChanged();
	}
	
	private int gift_total = 0;
	private int gift_num = 0;
	

}

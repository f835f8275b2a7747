/*
 * Binds gifts to item_search_gift rows showing game icon, game name, bracketed gift name,
 * remaining and total count, content and a claim button. The button state is decided in order: the
 * remaining count, then whether a gift key is already held, then a final "已领完" (all claimed)
 * override when the count is "0". Clicks go to the listener passed in, which finds the Gift in the
 * button's tag.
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
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Gift;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class SearchGiftAdapter extends BaseListAdapter<Gift> {

	private View.OnClickListener mListener;

	public SearchGiftAdapter(Context context, List<Gift> list,
			View.OnClickListener listener) {
		super(context, list);
		this.mListener = listener;
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		Gift gift = list.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_search_gift, null);
		}
		RoundImageView imgGameIcon = ViewHolder.get(convertView,
				R.id.search_gift_game_icon);
		TextView tvGameName = ViewHolder.get(convertView,
				R.id.search_gift_item_game_name);
		TextView tvGiftName = ViewHolder.get(convertView,
				R.id.search_gift_item_gift_name);
		TextView tvGiftBalance = ViewHolder.get(convertView,
				R.id.search_gift_item_gift_balance);
		TextView tvGiftDesc = ViewHolder.get(convertView,
				R.id.search_gift_item_gift_content);
		// The button is looked up directly instead of through ViewHolder.get like the other views.
		TextView btnGetGift = (TextView) convertView
				.findViewById(R.id.search_gift_btn_get);
		if (!TextUtils.isEmpty(gift.getGame_logo())) {
			ImageLoader.getInstance().displayImage(gift.getGame_logo(),
					imgGameIcon, LuluApplication.getImgDisplay());
		}
		tvGameName.setText(gift.getGift_game());
		tvGiftName.setText("[" + gift.getGift_name() + "]");
		// For example, number "5" and total "20" give an enabled "[礼包剩余5/20]"; an empty or "0"
		// number shows "[礼包剩余0/20]" disabled and disables the button.
		if (!TextUtils.isEmpty(gift.getGift_number())
				&& !gift.getGift_number().equals("0")) {
			tvGiftBalance.setEnabled(true);
			tvGiftBalance.setText("[礼包剩余" + gift.getGift_number() + "/"
					+ gift.getGift_total() + "]");
		} else {
			tvGiftBalance.setEnabled(false);
			btnGetGift.setEnabled(false);
			tvGiftBalance.setText("[礼包剩余0/" + gift.getGift_total() + "]");
		}
		tvGiftDesc.setText(gift.getGift_content());
		// This step comes after the balance check and sets the button's enabled state again: an
		// empty key enables it with draw_gift, and a key already held disables it with
		// drawed_gift.
		if (TextUtils.isEmpty(gift.getGift_key())) {
			btnGetGift.setEnabled(true);
			btnGetGift.setText(R.string.draw_gift);
		} else {
			btnGetGift.setEnabled(false);
			btnGetGift.setText(R.string.drawed_gift);
		}

		// Only the literal "0" count triggers this override; it is applied last, so it wins over
		// the key check above.
		if (!TextUtils.isEmpty(gift.getGift_number())
				&& gift.getGift_number().equals("0")) {
			btnGetGift.setText("已领完");
			btnGetGift.setEnabled(false);
		}
		// The tag is set only when a listener exists, since the listener is what reads the Gift
		// back from the button.
		if (mListener != null) {
			btnGetGift.setOnClickListener(mListener);
			btnGetGift.setTag(gift);
		}
		return convertView;
	}

}

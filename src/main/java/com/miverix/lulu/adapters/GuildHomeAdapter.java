/*
 * Renders a guild list in which position 0 is a banner slideshow and every later position is a
 * guild card. getItemViewType chooses the layout from the position, and bindView branches on that
 * type. The banner is built from the separate HallLink list passed to the constructor, and it is
 * inflated fresh on every bind. Guild cards reuse the recycled view and fetch their children
 * through ViewHolder.get. The Guild at position 0 is still read from the list but is unused by the
 * banner, so the list needs an entry there for the banner to show.
 */
package com.miverix.lulu.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.util.HallUtils;
import com.belvaro.lulu.widget.CircularImageView;
import com.miverix.lulu.widget.SlideShowView;

import java.util.ArrayList;
import java.util.List;

public class GuildHomeAdapter extends BaseListAdapter<Guild> {
	/**
	 * 成员正式身份
	 */
	public static final String GUILD_MEMBER = "90";

	/**
	 * 会长
	 */
	public static final String GUILD_MASTER = "-1";

	/**
	 * 普通成员
	 **/
	public static final String NORMAL = "0";

	public static final String WAITING_FOR_VALIDATION = "100";

	/**
	 * View-type ids returned by getItemViewType; they must stay within 0..getViewTypeCount()-1,
	 * which is why there are exactly two and getViewTypeCount returns 2.
	 */
	private static final int ADV = 0;

	private static final int ITEM = 1;

	/**
	 * Banner entries; slideshow index i corresponds to listPic.get(i), which the click handler
	 * depends on.
	 */
	private List<HallLink> listPic;

	public GuildHomeAdapter(Activity context, List<Guild> list,
			List<HallLink> listPic) {
		super(context, list);
		this.listPic = listPic;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the first row is the banner; every other position is a guild card.
		return position == 0 ? ADV : ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		Guild model = getList().get(position);
		int viewType = getItemViewType(position);
		switch (viewType) {
		case ADV:
			// convertView is ignored here, so each bind rebuilds the slideshow from the current
			// listPic contents.
			convertView = mInflater.inflate(R.layout.hall_adv_view, parent,
					false);

			SlideShowView ssv = (SlideShowView) convertView
					.findViewById(R.id.SlideShowViewAdv);
			List<String> listUrls = new ArrayList<String>();
			List<String> detailList = new ArrayList<String>();
			List<String> titleList = new ArrayList<String>();
			// The three lists are filled in one pass, so index i in each describes the same
			// HallLink.
			for (HallLink hl : listPic) {
				listUrls.add(hl.getHall_image());
				detailList.add(hl.getHall_link());
				titleList.add(hl.getHall_link_name());
			}
			ssv.setImageUrlList(listUrls, detailList, titleList, true);
			ssv.setOnPagerItemClickListener(new SlideShowView.IOnPagerItemClickListener() {

				@Override
				public void OnClickListener(String imageDetailUrl, int itemIndex) {
					// itemIndex maps straight back into listPic because the slideshow lists were
					// built in listPic order.
					HallLink hl = listPic.get(itemIndex);

					Bundle bundle = new Bundle();
					bundle.putString("title",
							hl.getHall_link_name());
					bundle.putString("url", hl.getHall_link());
					HallUtils.getInstance().jumpToActivity(mContext, hl);
				}
			});
			break;
		default:
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_guild_list,
						parent, false);
			}
			CircularImageView iv_guild_logo = ViewHolder.get(convertView,
					R.id.guild_list_guild_avatar);
			// A recycled row may still have an image load pending for a previous guild; cancelling
			// it and clearing the drawable keeps that image from appearing on this row.
			if (!TextUtils.isEmpty(model.getSociaty_image())) {
				ImageLoader.getInstance().displayImage(
						model.getSociaty_image(), iv_guild_logo,
						LuluApplication.getImgDisplay());
			} else {
				ImageLoader.getInstance().cancelDisplayTask(iv_guild_logo);
				iv_guild_logo.setImageDrawable(null);
			}

			TextView tv_guild_name = ViewHolder.get(convertView,
					R.id.game_guild_tv_guild_name);

			TextView tv_guild_number = ViewHolder.get(convertView,
					R.id.tv_guild_member_count);

			TextView tv_guild_gift = ViewHolder.get(convertView,
					R.id.tv_guild_gift_count);

			TextView tv_guild_notice = ViewHolder.get(convertView,
					R.id.game_guild_tv_guild_notice);

			TextView tvGuildId = ViewHolder.get(convertView,
					R.id.game_guild_guild_id);

			// An empty colour or "0" falls back to black. Otherwise the value is parsed as hex and
			// OR-ed with 0xFF000000 to force full alpha, so "FF0000" becomes 0xFFFF0000, which is
			// opaque red. A non-hex string throws NumberFormatException.
			if (!TextUtils.isEmpty(model.getSociaty_color())
					&& !model.getSociaty_color().equals("0")) {
				Integer tmp = Integer.parseInt(model.getSociaty_color(), 16)
						| 0xFF000000;

				// The decimal round trip returns the same int: 0xFFFF0000 prints as "-65536" and
				// parses back to -65536.
				tv_guild_name.setTextColor(Integer.parseInt(tmp + "", 10));
			} else {
				tv_guild_name.setTextColor(Color.BLACK);
			}
			tv_guild_name.setText(model.getSociaty_name());
			// A missing member count displays as "100".
			tv_guild_number.setText(model.getSociaty_count() == null ? "100"
					: model.getSociaty_count());
			tv_guild_gift.setText(model.getSociaty_gift_count());
			tv_guild_notice.setText(model.getSociaty_notice());
			tvGuildId.setText(model.getSociaty_id() + "]");

			break;
		}
		return convertView;
	}

}

/*
 * Binds a list of Gift items to rows that show the gift name and a rounded logo. bindView reuses
 * the recycled row when there is one, otherwise it inflates float_gift_list_item. It then looks up
 * both views through ViewHolder and fills them from the gift at that position.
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

public class FloatGiftAdapter extends BaseListAdapter<Gift> {

	public FloatGiftAdapter(Context context, List<Gift> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {

		// The position must be a valid index in getList(). Both getList() and mInflater are
		// inherited from BaseListAdapter.
		Gift gift = getList().get(position);

		if (convertView == null) {

			// Passing parent with attachToRoot false lets the row take its layout params from the
			// list while the list itself attaches the view.
			convertView = mInflater.inflate(R.layout.float_gift_list_item,
					parent, false);

		}

		RoundImageView game_image = ViewHolder
				.get(convertView, R.id.iv_logo);
		
		TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);

		tvTitle.setText(gift.getGift_name());

		// The logo is loaded only when a URL is present. With no URL, any pending load is
		// cancelled and the image is cleared.
		if (!TextUtils.isEmpty(gift.getGame_log())) {

			 ImageLoader.getInstance().displayImage(gift.getGame_log(),
					game_image,LuluApplication.getImgDisplay());

		} else {
			ImageLoader.getInstance().cancelDisplayTask(game_image);
			game_image.setImageDrawable(null);
		}

		return convertView;

	}

}

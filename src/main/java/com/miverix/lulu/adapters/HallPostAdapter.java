/*
 * Binds the rows of a scrolling hall post list. The rows come from getChildView, which
 * ScrollAdapter calls; the HallLink list is passed straight through to ScrollAdapter. Each row
 * shows the game name, title, date, content, an optional picture and an optional source line. The
 * row views are found once per inflation and cached in a ViewHolder kept as the row's tag.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.widget.RoundImageViewNew;

import java.util.List;

public class HallPostAdapter extends ScrollAdapter<Hall> {

	public HallPostAdapter(Context context, List<Hall> list,
			List<HallLink> hallLinkList) {
		super(context, list, hallLinkList);

	}


	@Override
	protected View getChildView(int position, View convertView, ViewGroup parent) {

		// The item is cast to Hall, so the list handed to the constructor must hold Hall entries
		// at the positions this method receives.
		Hall chooseMsg = (Hall) getItem(position);
		ViewHolder viewHolder;
		// Lookups happen only on inflation; a recycled row takes its holder from the tag saved
		// here.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_choose_msg, parent,
					false);
			viewHolder = new ViewHolder();
			viewHolder.tvGameName = (TextView) convertView.findViewById(R.id.choose_msg_tv_author);
			viewHolder.tvMsgContent = (TextView) convertView.findViewById(R.id.choose_msg_tv_content);
			viewHolder.tvPublishDate = (TextView) convertView
					.findViewById(R.id.choose_msg_tv_date);
			viewHolder.imgGameIcon = (RoundImageViewNew) convertView
					.findViewById(R.id.choose_msg_owner_icon);
			viewHolder.imgNewsImage = (ImageView) convertView
					.findViewById(R.id.choose_msg_msg_img);
			viewHolder.tvMsgTitle = (TextView) convertView
					.findViewById(R.id.choose_msg_tv_title);
			viewHolder.tvPostFrom = (TextView) convertView
					.findViewById(R.id.choose_msg_tv_from);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.tvGameName.setText(chooseMsg.getGame_name());
		viewHolder.tvMsgTitle.setText(chooseMsg.getTitle());
		// add_time is passed to DateUtils as a timestamp to produce the displayed date text.
		viewHolder.tvPublishDate.setText(DateUtils
				.ConvertDataByTimestamp(chooseMsg.getAdd_time()));
		viewHolder.tvMsgContent.setText(chooseMsg.getPost_content());
		if (!TextUtils.isEmpty(chooseMsg.getImage())) {
			ImageLoader.getInstance().displayImage(
					chooseMsg.getImage(),
					viewHolder.imgNewsImage,
					LuluApplication.getImgDisplay());
		} else {
			// Without a picture, any pending load for this reused view is cancelled and the image
			// cleared, so an earlier post's picture does not remain.
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.imgNewsImage);
			viewHolder.imgNewsImage.setImageDrawable(null);
		}

		// The source line is cleared when empty because the row's previous text would otherwise
		// stay on a reused view.
		if (!TextUtils.isEmpty(chooseMsg.getPost_from())) {
			viewHolder.tvPostFrom.setText("来自" + chooseMsg.getPost_from());
		} else {
			viewHolder.tvPostFrom.setText("");
		}

		return convertView;
	}

	/**
	 * 重复利用时还应该重置相应可能造成影响的属性
	 */
	private static class ViewHolder {
		TextView tvGameName;
		RoundImageViewNew imgGameIcon;
		TextView tvPublishDate;
		TextView tvMsgTitle;
		TextView tvMsgContent;
		ImageView imgNewsImage;
		TextView tvPostFrom;
	}

}

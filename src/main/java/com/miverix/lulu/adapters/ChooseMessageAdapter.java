/*
 * List adapter whose row 0 is an empty placeholder View and whose other rows each show one Hall,
 * so every list index is the row position minus one. getItemViewType picks the row kind. getView
 * then either creates the blank view or inflates and fills an item_choose_msg row through a
 * ViewHolder kept in the view's tag. The adapter keeps the caller's Hall list itself, so addAll
 * and removeAll change that list in place before refreshing.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.entities.HallLink;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class ChooseMessageAdapter extends BaseAdapter {

	private final int CHOOSE_MSG_IMAGE_PAGER = 1;
	private final int CHOOSE_MSG_MSG_ITEM = 2;
	private final int OPEN_SERVER_ITEM_TYPE_COUNT = 3;
	private List<Hall> mChooseMsgList;
	private LayoutInflater mInflater;
	private List<HallLink> mOpenGameLink;
	private Context mContext;

	public ChooseMessageAdapter(Context mContext, List<Hall> mGameServerList,
			List<HallLink> mOpenGameLink) {
		this.mChooseMsgList = mGameServerList;
		this.mOpenGameLink = mOpenGameLink;
		this.mInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the header slot; e.g. position 3 is an item showing
		// mChooseMsgList.get(2).
		if (position == 0) {
			return CHOOSE_MSG_IMAGE_PAGER;
		} else {
			return CHOOSE_MSG_MSG_ITEM;
		}
	}

	@Override
	public int getViewTypeCount() {
		return OPEN_SERVER_ITEM_TYPE_COUNT;
	}

	@Override
	public int getCount() {
		// One extra row for the header: three halls give four rows, and a null list still gives
		// the single header row.
		return mChooseMsgList != null ? mChooseMsgList.size() + 1 : 1;
	}

	@Override
	public Object getItem(int position) {
		// Both the header row and a null list yield null.
		return position == 0 || mChooseMsgList == null ? null : mChooseMsgList
				.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		// The header row gets id 0; every other row takes its id from its hall's news id.
		return position == 0 ? 0 : Long.valueOf(mChooseMsgList
				.get(position - 1).getNews_id());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		switch (type) {
		case CHOOSE_MSG_IMAGE_PAGER:
			// The header is a bare View with no content; a recycled one is returned unchanged.
			if (convertView == null) {
				convertView = new View(mContext);
			}
			break;
		case CHOOSE_MSG_MSG_ITEM:
			Hall chooseMsg = mChooseMsgList.get(position - 1);
			ViewHolder holder;
			// A row is only inflated when nothing is recycled; the holder stored in the tag avoids
			// repeating the findViewById lookups on reuse.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_choose_msg,
						parent, false);
				holder = new ViewHolder();
				holder.tvGameName = (TextView) convertView
						.findViewById(R.id.choose_msg_tv_author);
				holder.tvMsgContent = (TextView) convertView
						.findViewById(R.id.choose_msg_tv_content);
				holder.tvPublishDate = (TextView) convertView
						.findViewById(R.id.choose_msg_tv_date);
				holder.imgGameIcon = (CircularImageView) convertView
						.findViewById(R.id.choose_msg_owner_icon);
				holder.imgNewsImage = (ImageView) convertView
						.findViewById(R.id.choose_msg_msg_img);
				holder.tvMsgTitle = (TextView) convertView
						.findViewById(R.id.choose_msg_tv_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tvGameName.setText(chooseMsg.getGame_name());
			holder.tvMsgTitle.setText(chooseMsg.getTitle());
			holder.tvPublishDate.setText(chooseMsg.getPost_time());
			holder.tvMsgContent.setText(chooseMsg.getPost_content());
			// Without an image URL the pending load is cancelled and the drawable cleared, so a
			// recycled row neither keeps nor later receives the previous hall's picture.
			if (!TextUtils.isEmpty(chooseMsg.getImage())) {
				ImageLoader.getInstance().displayImage(chooseMsg.getImage(),
						holder.imgNewsImage, LuluApplication.getImgDisplay());
			} else {
				ImageLoader.getInstance().cancelDisplayTask(holder.imgNewsImage);
				holder.imgNewsImage.setImageDrawable(null);
			}
			break;
		}
		return convertView;
	}

	public void addAll(List<Hall> chooseMsg) {
		// Does nothing when the adapter was built with a null list, and likewise for removeAll.
		if (mChooseMsgList != null) {
			mChooseMsgList.addAll(chooseMsg);
			notifyDataSetChanged();
		}
	}

	public void removeAll() {
		if (mChooseMsgList != null) {
			mChooseMsgList.clear();
			notifyDataSetChanged();
		}
	}

	private class ViewHolder {
		CircularImageView imgGameIcon;
		TextView tvGameName;
		TextView tvPublishDate;
		TextView tvPublishTime;
		TextView tvMsgContent;
		ImageView imgNewsImage;
		TextView tvMsgTitle;
	}
}

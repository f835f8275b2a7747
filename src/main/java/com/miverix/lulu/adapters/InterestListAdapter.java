/*
 * Shows a list of interests, each row with a game icon, game name, interest title and add time.
 * Views are recycled through a Holder kept in the row's tag, and each field is reassigned on every
 * bind. An empty string or "0" is treated as missing and falls back to the default game icon or
 * empty text.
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
import com.miverix.lulu.R;
import com.miverix.lulu.imp.InterestBean;
import com.miverix.lulu.util.DateUtils;

import java.util.List;

public class InterestListAdapter extends BaseAdapter {

	private Context mContext;
	private List<InterestBean> mInterestList;
	private LayoutInflater layoutInflater;

	public InterestListAdapter(Context mContext, List<InterestBean> mGameList) {
		super();
		this.mContext = mContext;
		this.mInterestList = mGameList;
		layoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mInterestList.size();
	}

	@Override
	public Object getItem(int position) {
		return mInterestList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder;
		if (convertView == null) {
			// A Holder is created only with a new view; after that it is recovered from the tag,
			// which saves repeated findViewById lookups.
			convertView = layoutInflater.inflate(R.layout.item_interest_list,
					null);
			holder = new Holder();

			holder.gameIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
			holder.title = (TextView) convertView.findViewById(R.id.itemTitle);
			holder.game_newest = (TextView) convertView.findViewById(R.id.itemContent);
			holder.game_time = (TextView) convertView.findViewById(R.id.item_item);
			
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		InterestBean interest = (InterestBean) getItem(position);
		
		// Without a logo URL, the default game avatar is set so a recycled row does not keep
		// another game's icon.
		if (!TextUtils.isEmpty(interest.getGame_log()) && !interest.getGame_log().equals("0")) {
			ImageLoader.getInstance().displayImage(interest.getGame_log(), holder.gameIcon);
		}else{
			holder.gameIcon.setImageResource(R.drawable.game_default_avatar);
		}
		
		if (!TextUtils.isEmpty(interest.getGame_cname()) && !interest.getGame_cname().equals("0")) {
			holder.title.setText(interest.getGame_cname());
		}else{
			holder.title.setText("");
		}
		
		if (!TextUtils.isEmpty(interest.getInterest_title()) && !interest.getInterest_title().equals("0")) {
			holder.game_newest.setText(interest.getInterest_title());
		}else{
			holder.game_newest.setText("");
		}
		
		// The add time must parse as an int, for example "1400000000"; a non-numeric or larger
		// value throws inside the try and leaves the time empty.
		if (!TextUtils.isEmpty(interest.getInterest_add_time()) && !interest.getInterest_add_time().equals("0")) {
			String time = "";
			try {
				long add_time = Integer.parseInt(interest.getInterest_add_time());
				time = DateUtils.ConvertTimestampToString(add_time);
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.game_time.setText(time);
		}else{
			holder.game_time.setText("");
		}
		
		return convertView;
	}

	/**
	 * Caches a row's child views; it is stored as the row view's tag in getView.
	 */
	class Holder {
		public ImageView gameIcon;//icon
		public TextView title;//名称
		public TextView game_newest;//内容
		public TextView game_time;
	}

}

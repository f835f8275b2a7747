/*
 * Shows members as rows of avatar, nickname and signature from row_contact. A private holder
 * caches the three view lookups and is stored as the row's tag, so recycled rows skip
 * findViewById.
 */
package com.miverix.lulu.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.entities.Member;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class ResponseMemberAdapter extends BaseListAdapter<Member> {

	public ResponseMemberAdapter(Activity context, List<Member> data) {
		super(context, data);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		Member responseMember = getList().get(position);
		ViewHolder viewHolder;
		// Only a newly inflated row looks up its views; a recycled row gets them back from the
		// holder in its tag. The null root means the parent's layout params are not applied during
		// inflation.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.row_contact, null);
			viewHolder.tvMemberName = (TextView) convertView
					.findViewById(R.id.name);
			viewHolder.avatar = (CircularImageView) convertView
					.findViewById(R.id.avatar);
			viewHolder.tvSignTure = (TextView) convertView
					.findViewById(R.id.signature);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String photoUrl = responseMember.getMember_photo();
		// An empty URL shows default_avatar, which also replaces an image left over from a
		// recycled row.
		if (!TextUtils.isEmpty(photoUrl)) {
			ImageLoader.getInstance().displayImage(photoUrl, viewHolder.avatar,
					LuluApplication.getImgDisplay());
		} else {
			viewHolder.avatar.setImageResource(R.drawable.default_avatar);
		}
		viewHolder.tvMemberName.setText(responseMember.getMember_nick_name());
		viewHolder.tvSignTure.setText(responseMember.getMember_sign());
		return convertView;
	}

	/**
	 * Filled once for each inflated row and reused on every later bind of that row.
	 */
	private class ViewHolder {
		CircularImageView avatar;
		TextView tvMemberName;
		TextView tvSignTure;
	}
}

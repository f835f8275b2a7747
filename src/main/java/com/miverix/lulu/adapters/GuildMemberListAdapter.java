/*
 * Binds one row per guild member, showing avatar, nickname, signature and a rank label, plus a
 * remove button that appears only for the guild owner. Row 0 is treated as the guild leader. One
 * caller-supplied click listener serves both the row's info area and the remove button. The button
 * carries the member id as its tag, and the info area carries the Member under a key, so the
 * listener can tell which member was tapped. setIsGuildOwner does not refresh the list itself, so
 * the new flag only shows on rows bound afterwards.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.util.MemberInfoUtils;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class GuildMemberListAdapter extends BaseListAdapter<Member> {

	/**
	 * Shared by the info area of every row and by each visible remove button.
	 */
	View.OnClickListener mListener;
	public boolean isOwner = false;

	public GuildMemberListAdapter(Context context, List<Member> list, View.OnClickListener listener) {
		super(context, list);
		mListener = listener;
	}

	/**
	 * Only stores the flag; call notifyDataSetChanged afterwards to rebind rows that are already
	 * on screen.
	 */
	public void setIsGuildOwner(boolean isOwner) {
		this.isOwner = isOwner;

	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {

		Member m = list.get(position);
		// This fresh holder is only filled when a row is inflated; a recycled row swaps it for the
		// holder saved in its tag below.
		ViewHolder v = new ViewHolder();

		if (null == convertView) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_guild_member, null);

			v.image = (CircularImageView) convertView
					.findViewById(R.id.iv_avatar);
			v.tv_name = (TextView) convertView
					.findViewById(R.id.post_reply_nick_name);
			v.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
			v.tv_sign = (TextView) convertView.findViewById(R.id.tv_sign);
			v.layout = (RelativeLayout) convertView
					.findViewById(R.id.rl_member_info);
			v.btn_fire = (Button) convertView.findViewById(R.id.btn_fire);
			// Attached once at inflation, so recycled rows keep the same listener without
			// rebinding it.
			if (mListener != null) {
				v.layout.setOnClickListener(mListener);

			}

			convertView.setTag(v);
		}

		v = (ViewHolder) convertView.getTag();
		if (R.id.rl_member_info != convertView.getId()) {
			v = (ViewHolder) convertView.getTag();

		}
		if (isOwner) {
			if (position > 0) {
				v.btn_fire.setVisibility(View.VISIBLE);
                // The member id on the button is what the listener reads to know which member to
                // remove.
                v.btn_fire.setTag(m.getMember_id());
				v.btn_fire.setOnClickListener(mListener);

			} else {
				// the guild leader in the first row cannot be removed
				v.btn_fire.setVisibility(View.GONE);
			}
		} else {

			v.btn_fire.setVisibility(View.GONE);

		}

		// Recycled rows can move between positions, so the label is cleared explicitly for every
		// row but the first.
		if (position == 0) {
			v.tv_rank.setText("(会长)");

		} else {
			v.tv_rank.setText("");

		}

		// Null, empty and "0" all mean no photo and show the bundled default avatar.
		if (m.getMember_photo() == null || m.getMember_photo().equals("")
				|| m.getMember_photo().equals("0")) {

			v.image.setImageResource(R.drawable.default_avatar);
		} else {
			ImageLoader.getInstance().displayImage(m.getMember_photo(),
					v.image, LuluApplication.getImgDisplay());

		}
		v.tv_name.setText(MemberInfoUtils.getMemberNickName(m));

		// The Member is stored under a key equal to the row view's id, so the listener must read
		// it back with that same key.
		v.layout.setTag(convertView.getId(), m);

		// "0" is treated like a missing signature and clears the text.
		if (m.getMember_sign() == null || m.getMember_sign().equals("0")) {
			v.tv_sign.setText("");

		} else {
			v.tv_sign.setText(m.getMember_sign());

		}

		return convertView;
	}

	private class ViewHolder{
		 private CircularImageView image;
		 private TextView tv_name;
		 private TextView tv_sign;
		 private TextView tv_rank;
		 RelativeLayout layout;
		Button btn_fire;
		 
	 }
}

/*
 * Shows only each guild member's avatar. The avatar view itself is stored as the row's tag so
 * recycled rows can skip the lookup.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.entities.Member;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class GuildMemberAdapter extends BaseListAdapter<Member> {

	public GuildMemberAdapter(Context context, List<Member> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		Member guildMember = list.get(position);
		CircularImageView memberAvatar;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.guild_member_item, parent,
					false);
			memberAvatar = (CircularImageView) convertView
					.findViewById(R.id.guild_member_item_avatar);
			// The tag holds the avatar view directly; the reuse branch casts getTag() back to it,
			// so nothing else may store a different tag on this row.
			convertView.setTag(memberAvatar);
		} else {
			memberAvatar = (CircularImageView) convertView.getTag();
		}

		// An empty photo or "0" shows the default avatar. Any other value is loaded with the app's
		// shared display options.
		if (TextUtils.isEmpty(guildMember.getMember_photo())
				|| guildMember.getMember_photo().equals("0")) {
			memberAvatar.setImageResource(R.drawable.default_avatar);
		} else {
			ImageLoader.getInstance().displayImage(
					guildMember.getMember_photo(), memberAvatar,
					LuluApplication.getImgDisplay());
		}

		return convertView;
	}

}

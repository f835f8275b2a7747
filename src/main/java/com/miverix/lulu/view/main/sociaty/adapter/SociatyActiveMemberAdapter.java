/*
 * Fills each active-member row with the member's round avatar and nickname, reusing rows through
 * ViewHolder.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SociatyActiveMemberAdapter extends BaseListAdapter<MemberModel> {

	public SociatyActiveMemberAdapter(Context context, List<MemberModel> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
				R.layout.item_guild_active_member, position);
		// Both the avatar and the nickname come from the member at the holder's position.
		MemberModel memberModel=list.get(viewHolder.getPosition());
		viewHolder.setImageRoundUrl(R.id.iv_active_icon, memberModel.getMemberAvatar());
		viewHolder.setText(R.id.tv_name, memberModel.getMemberNickName());
		return viewHolder.getConvertView();
	}

}

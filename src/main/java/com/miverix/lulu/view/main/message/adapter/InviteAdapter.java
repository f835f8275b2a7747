/*
 * Binds invite candidates into item_now_user rows, each with a rounded photo and a nickname. The
 * layout's gift view is hidden on every row.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.InviteMemberModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class InviteAdapter extends BaseListAdapter<InviteMemberModel> {
	public InviteAdapter(Context context, List<InviteMemberModel> list) {
		super(context, list);

	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
				R.layout.item_now_user, position);
		ImageView view = (ImageView)viewHolder.getView(R.id.item_Game_Gift_Get_Tv);
		((ImageView)viewHolder.getView(R.id.item_Game_Gift_Get_Tv)).setVisibility(View.INVISIBLE);
		InviteMemberModel memberModel = list.get(viewHolder.getPosition());
		viewHolder
				.setImageRoundUrl(R.id.item_Entry_Society_Icon_Iv,
						memberModel.getMember_photo())
				.setText(R.id.item_Entry_Society_Name_Tv,
						memberModel.getMember_nick_name());
		return viewHolder.getConvertView();
	}
}

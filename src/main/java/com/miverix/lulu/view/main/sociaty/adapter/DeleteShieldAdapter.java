/*
 * Lists blocked members with checkboxes so some can be chosen for unblocking. It reuses the
 * item_add_game layout with its letter header hidden. A member's isSelect flag drives the
 * checkbox, and getAllChooseId joins the ids of the selected members. The row whose member id
 * equals the logged-in user id gets no checkbox.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.ShieldModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

/**
 * Description：删除屏蔽的人
 */
public class DeleteShieldAdapter extends BaseListAdapter<ShieldModel>
{
	public DeleteShieldAdapter(Context mContext,List<ShieldModel> list)
	{
		super(mContext,list);
	}

	/**
	 * Example: selected members 12 and 15 give "12,15,", which is cut at the last comma to
	 * "12,15". When nothing is selected, the buffer has no comma and "" is returned.
	 */
	public String getAllChooseId()
	{
		StringBuffer stringBuffer=new StringBuffer();
		for(ShieldModel entryGameModel : list)
		{
			if(entryGameModel.isSelect())
			{
				stringBuffer.append(entryGameModel.getMember_id()+",");
			}
		}
		String all="";
		if(TextUtils.isEmpty(stringBuffer.toString()))
		{
			all="";
		}
		if(stringBuffer.toString().contains(","))
		{
			all=stringBuffer.toString().substring(0,stringBuffer.lastIndexOf(","));
		}
		return all;
	}

	@Override
	public View bindView(int position,View convertView,ViewGroup parent)
	{
		ViewHolder viewHolder=ViewHolder.get(mContext,convertView,parent,R.layout.item_add_game,position);
		ShieldModel entryGameModel=list.get(viewHolder.getPosition());
		LinearLayout letterLayout=(LinearLayout)viewHolder.getView(R.id.contact_letter_layout);
		// The shared game-item layout has a letter header that is not used in this list, so it is
		// hidden on every bind.
		letterLayout.setVisibility(View.GONE);
		viewHolder.setImageRoundUrl(R.id.civ_add_avatar,entryGameModel.getMember_photo()).
				setText(R.id.tv_add_name,entryGameModel.getMember_nick_name());
		CheckBox checkBox=(CheckBox)viewHolder.getView(R.id.cb_add_game);
		// Compares the row's member id with the logged-in user id from DragonApp, so that user's
		// own row shows no checkbox.
		if(entryGameModel.getMember_id() == DragonApp.INSTANCE.getUserId_2())
		{
			checkBox.setVisibility(View.GONE);
		}
		else
		{
			checkBox.setVisibility(View.VISIBLE);
		}
		checkBox.setChecked(entryGameModel.isSelect());
		return viewHolder.getConvertView();
	}
}

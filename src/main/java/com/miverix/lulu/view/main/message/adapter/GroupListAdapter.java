/*
 * Binds group and discussion entries into item_group_list rows with a name, a member-count text
 * from getItemContentOne, and an avatar. When the entry has no avatar URL, the avatar falls back
 * to a bundled drawable.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class GroupListAdapter extends BaseListAdapter<ItemModel> {

	public GroupListAdapter(Context context, List<ItemModel> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
				R.layout.item_group_list, position);
		ItemModel item = getItem(viewHolder.getPosition());

		viewHolder.setText(R.id.tv_group_name, item.getItemName());
		TextView groupName = (TextView) viewHolder.getView(R.id.tv_group_name);
		groupName.setText(item.getItemName());
		viewHolder.setText(R.id.tv_group_membernum, item.getItemContentOne());
		// The tv_group_all view is hidden on every bind, so no row of this list shows it.
		viewHolder.getView(R.id.tv_group_all).setVisibility(View.GONE);

		SimpleDraweeView avatar = (SimpleDraweeView) viewHolder.getView(R.id.iv_group_avatar);

		// The checks run in order: a main entry (itemMain 1) gets the society icon, a non-main
		// GROUP entry gets the game icon, and a DISCUSS entry gets the multichat icon. An entry
		// with an avatar URL, or an empty one of any other type, goes to Fresco.
		if(item.getItemMain()==1 && TextUtils.isEmpty(item.getItemAvatar())){
			avatar.setImageResource(R.mipmap.icon_font_society);
		}else if(item.getItemType() == SessionKeyUtils.GROUP && TextUtils.isEmpty(item.getItemAvatar()) && item.getItemMain()==0){
			avatar.setImageResource(R.mipmap.icon_game_default);
		}else if(item.getItemType() == SessionKeyUtils.DISCUSS && TextUtils.isEmpty(item.getItemAvatar())){
			avatar.setImageResource(R.mipmap.uu_multichat);
		}else{
			FrescoImageLoader.setImageUrl(item.getItemAvatar(),avatar);
		}

		return viewHolder.getConvertView();
	}

}

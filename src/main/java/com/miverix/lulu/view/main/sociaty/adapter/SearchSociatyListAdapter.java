/*
 * Binds society search results into the shared guild-list row layout, hiding the group header and
 * level image that this list leaves unused and showing the name, an identifier, the description
 * and a round avatar.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SearchSociatyListAdapter extends BaseListAdapter<SocietyModel> {

	public SearchSociatyListAdapter(Context context,
			List<SocietyModel> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
				parent, R.layout.item_guild_list, position);

		LinearLayout item_group_header = (LinearLayout) viewHolder
				.getView(R.id.item_group_header);
		// The model is taken from the holder's position rather than the position argument.
		SocietyModel societyModel = getItem(viewHolder
				.getPosition());
		ImageView tag = (ImageView) viewHolder
				.getView(R.id.guild_list_avatar_tag);
		SimpleDraweeView view = (SimpleDraweeView) viewHolder
				.getView(R.id.guild_list_avatar);
		View liang=viewHolder
				.getView(R.id.liang);
		// The liang view shows only when the society has a nonzero short id.
		liang.setVisibility(societyModel.getSociaty_short_id() == 0 ? View.GONE
				: View.VISIBLE);
		item_group_header.setVisibility(View.GONE);
		// The tag over the avatar shows only when the authentication value is the string "1".
		tag.setVisibility(societyModel.getSociaty_authentication().equals("1") ? View.VISIBLE
				: View.GONE);
		viewHolder.getView(R.id.img_lv).setVisibility(View.GONE);
		viewHolder.setText(R.id.guild_list_name, societyModel.getSociaty_name());
		// A nonzero short id is shown in place of the full id; with short id 0 and id 12345 the
		// row shows "12345".
		viewHolder.setText(R.id.guild_list_guild_id,
				societyModel.getSociaty_short_id() == 0 ? societyModel
						.getSociaty_id() + "" : societyModel.getSociaty_short_id()+"");
		viewHolder.setText(R.id.guild_list_note,
				societyModel.getSociaty_desc());
		viewHolder.setImageRoundUrl(R.id.guild_list_avatar,
				societyModel.getSociaty_image());
		return viewHolder.getConvertView();
	}

	
}

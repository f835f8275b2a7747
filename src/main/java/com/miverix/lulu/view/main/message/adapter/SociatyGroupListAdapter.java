/*
 * Binds group list rows from ItemModel: the name, the member-count text from getItemContentOne,
 * and a round avatar. Only the first row, and only when the user's society id is positive, shows
 * the main-group tag beside the name and makes tv_group_all visible.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SociatyGroupListAdapter extends BaseListAdapter<ItemModel> {

    public SociatyGroupListAdapter(Context context, List<ItemModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_group_list, position);
        ItemModel model = getItem(viewHolder.getPosition());

        SimpleDraweeView mIvAvatar = viewHolder.getView(R.id.iv_group_avatar);
        viewHolder.setText(R.id.tv_group_name, model.getItemName());

        TextView tvGroupName = viewHolder.getView(R.id.tv_group_name);

        tvGroupName.setText(model.getItemName());

        viewHolder.setText(R.id.tv_group_membernum, model.getItemContentOne());

        //群标签显示
        long mainSocietyId = DragonApp.INSTANCE.getSociatyId();
        final View tvGroupAll = viewHolder.getView(R.id.tv_group_all);
        // Hidden first so a recycled row never keeps the view from an earlier binding.
        tvGroupAll.setVisibility(View.GONE);
        // With society id 0 or less, even row 0 shows no tag; with a positive id, only row 0 is
        // tagged.
        if (position == 0 && mainSocietyId > 0) {
            tvGroupAll.setVisibility(View.VISIBLE);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tag_main_group);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvGroupName.setCompoundDrawables(null, null, drawable, null);
            tvGroupName.setCompoundDrawablePadding(10);
        } else {
            // Removes a tag that a recycled row may carry from position 0.
            tvGroupName.setCompoundDrawables(null, null, null, null);
            tvGroupAll.setVisibility(View.GONE);
        }

        // The avatar is loaded from the item's URL as a rounded image.
        viewHolder.setImageRoundUrl(R.id.iv_group_avatar, model.getItemAvatar());
        return viewHolder.getConvertView();
    }
}

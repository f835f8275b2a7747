/*
 * Binds guild rows grouped by rank type, showing a section header above the first row of each
 * group. bindView decides on the header by comparing each row's ranktype with the previous list
 * entry, and titleVisible maps the type to its header title. The list must keep each ranktype
 * contiguous, or a type gets more than one header.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SociatyListAdapter extends BaseListAdapter<SocietyModel> {
    public SociatyListAdapter(Context context, List<SocietyModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.item_guild_list, position);
        LinearLayout item_group_header = (LinearLayout) viewHolder.getView(R.id.item_group_header);
        SocietyModel societyModel = getItem(viewHolder.getPosition());
        ImageView liang = (ImageView) viewHolder.getView(R.id.liang);
        // The liang icon shows only when the guild has a non-zero short id.
        liang.setVisibility(societyModel.getSociaty_short_id()==0?View.GONE:View.VISIBLE);
        ImageView tag = (ImageView) viewHolder.getView(R.id.guild_list_avatar_tag);
        ImageView img_lv = (ImageView) viewHolder.getView(R.id.img_lv);
        // The level image is always hidden here, and the verified tag shows only when
        // sociaty_authentication is "1".
        img_lv.setVisibility(View.GONE);
        tag.setVisibility(societyModel.getSociaty_authentication().equals("1") ? View.VISIBLE : View.GONE);
        // Row 0 always gets a header; a later row gets one only when its ranktype differs from the
        // previous row's, with null and empty treated as equal. For types "0","0","1" headers
        // appear at rows 0 and 2.
        if (position > 0) {
            SocietyModel beforeBean = list.get(position - 1);//得到上个one
            //通过ranktype判断此one是否是该分组的第一个one
            if (TextUtils.isEmpty(societyModel.getRanktype()) ? TextUtils.isEmpty(beforeBean.getRanktype()) : societyModel.getRanktype().equals(beforeBean.getRanktype())) {
                item_group_header.setVisibility(View.GONE);
            } else {//和上一个one的ranktype不一样，说明是新分组的第一个one
                titleVisible(viewHolder, item_group_header, societyModel);
            }
        } else {//position=0时，一定是新分组的开始
            titleVisible(viewHolder, item_group_header, societyModel);
        }
        viewHolder.setText(R.id.guild_list_name, societyModel.getSociaty_name());
        // The short id is shown when positive; otherwise the full sociaty_id is shown.
        viewHolder.setText(R.id.guild_list_guild_id, societyModel.getSociaty_short_id() > 0 ? societyModel.getSociaty_short_id() : societyModel.getSociaty_id());
        viewHolder.setText(R.id.guild_list_note, societyModel.getSociaty_desc());
        viewHolder.setImageRoundUrl(R.id.guild_list_avatar, societyModel.getSociaty_image());
        return viewHolder.getConvertView();
    }

    /**
     * ranktype "0" gives the active-guild title, "1" the popular-guild title, and any other value,
     * including empty, the new-guild title.
     */
    private void titleVisible(ViewHolder viewHolder, LinearLayout item_group_header, SocietyModel societyModel) {//分组标题栏显示
        item_group_header.setVisibility(View.VISIBLE);
        if (societyModel != null) {
            if (!TextUtils.isEmpty(societyModel.getRanktype()) && societyModel.getRanktype().equals("0")) {//活跃公会
                viewHolder.setText(R.id.item_group_header_title, "活跃公会");
            } else if (!TextUtils.isEmpty(societyModel.getRanktype()) && societyModel.getRanktype().equals("1")) {//人气公会
                viewHolder.setText(R.id.item_group_header_title, "人气公会");
            } else {//新锐公会
                viewHolder.setText(R.id.item_group_header_title, "新锐公会");
            }
        }
    }
}

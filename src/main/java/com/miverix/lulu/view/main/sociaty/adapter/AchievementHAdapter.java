/*
 * Shows a guild's achievement entries in a horizontal list. Each row is bound from a CourseModel,
 * with its course time formatted by DateUtil.strampToString and its content text. Rows are
 * recycled through ViewHolder.get with the item_guild_achievement_horizontal layout.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.CourseModel;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

/**
 * Description：公会成就Horizontal  ListView  适配器
 */

public class AchievementHAdapter extends BaseListAdapter<CourseModel> {

    public AchievementHAdapter(Context mContext, List<CourseModel> list) {
        super(mContext, list);
    }

    @Override
    public int getCount() {
        // The count comes straight from the list handed to the constructor, so the list must be
        // non-null before the view asks for rows.
        return list.size();
    }


    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_guild_achievement_horizontal, position);
        CourseModel model = list.get(position);
        viewHolder.setText(R.id.achievement_time, DateUtil.strampToString(model.getCourse_time()));
        viewHolder.setText(R.id.achievement_content, model.getCourse_content());
        return viewHolder.getConvertView();
    }
}

/*
 * Builds one level-ranking row per MemberRank: a rounded image loaded from its image URL, the
 * level text tinted with the entry's own color code, and its experience value.
 */
package com.miverix.lulu.view.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.MemberRank;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

/**
 * 等级榜
 */
public class MemberRankAdapter extends BaseListAdapter<MemberRank> {

    public MemberRankAdapter(Context context, List<MemberRank> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_member_rank, position);
        // The entry is read through getList() by the adapter position.
        MemberRank memberRank = getList().get(position);
        viewHolder.setImageRoundUrl(R.id.iv_icon, memberRank.getImg());
        TextView tvLevel = ((TextView) viewHolder.getView(R.id.tv_level));
        tvLevel.setText(memberRank.getLevel());
        // Color.parseColor takes a form such as "#FF8800" or a known color name and throws
        // IllegalArgumentException otherwise, so a bad color code fails the row bind.
        tvLevel.setTextColor(Color.parseColor(memberRank.getColor_code()));
        viewHolder.setText(R.id.tv_exp, memberRank.getExp());
        return viewHolder.getConvertView();
    }
}

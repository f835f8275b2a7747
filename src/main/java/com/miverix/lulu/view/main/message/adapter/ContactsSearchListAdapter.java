/*
 * Renders member search results as rows with nickname and avatar, hiding the manager label and
 * section header of the shared row layout.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class ContactsSearchListAdapter extends BaseListAdapter<MemberModel>{

    public ContactsSearchListAdapter(Context context, List<MemberModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_member_list,  position);
        // Reads the backing list directly at the given position, with no sorting or letter
        // processing, so rows appear in the order the list was supplied.
        MemberModel member = list.get(position);
        TextView tvHeader = (TextView) viewHolder.getView(R.id.header);
        TextView tvManager = (TextView) viewHolder.getView(R.id.item_member_list_tv_manager);

        viewHolder.setText(R.id.name, member.getMemberNickName());
        viewHolder.setImageUrl(R.id.avatar, member.getMemberAvatar());

        // INVISIBLE keeps the label's space in the row, while the header below is GONE and takes
        // no space at all.
        tvManager.setVisibility(View.INVISIBLE);

        tvHeader.setVisibility(View.GONE);
        return viewHolder.getConvertView();
    }
}

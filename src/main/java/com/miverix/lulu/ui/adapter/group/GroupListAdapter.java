package com.miverix.lulu.ui.adapter.group;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prinetra.im.db.entity.GroupEntity;
import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;

import java.util.List;

/**
 * Version C's list of the user's groups: the section title ("my guild groups", "my discussion
 * groups") above its first group, then each group's name.
 */
public class GroupListAdapter extends BaseItemAdapter<GroupEntity> {

    public GroupListAdapter(Context context, List<GroupEntity> groups) {
        super(context, R.layout.item_c_group, groups);
    }

    @Override
    protected void convert(ItemViewHolder holder, GroupEntity group) {
        int position = data.indexOf(group);
        TextView title = (TextView) holder.getView(R.id.item_c_group_title);
        boolean first = position == 0
                || !String.valueOf(group.getItemTitle()).equals(data.get(position - 1).getItemTitle());
        title.setVisibility(first ? View.VISIBLE : View.GONE);
        title.setText(group.getItemTitle());
        ((TextView) holder.getView(R.id.item_c_group_name)).setText(group.getMainName());
    }
}

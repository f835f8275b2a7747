package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_Group;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;

/**
 * Groups split into sections by item title. Each section header shows a string resource and a
 * count.
 */
public class GroupsAdapter extends BaseListAdapter<DB_Group> {

    public GroupsAdapter(Context context, List<DB_Group> groups) {
        super(context, groups);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DB_Group group = items.get(position);
        GroupsAdapter$GroupHolder groupHolder = (GroupsAdapter$GroupHolder) holder;
        int curItemTitle = group.getItemTitle();
        // Header hides when the title is 0 or repeats the row above. The title is a string
        // resource id, passed to setText(int).
        if (curItemTitle == 0 || (position != 0 && curItemTitle == items.get(position - 1).getItemTitle())) {
            groupHolder.rlHeader.setVisibility(View.GONE);
        } else if (curItemTitle != 0) {
            groupHolder.rlHeader.setVisibility(View.VISIBLE);
            groupHolder.tvHeader.setText(curItemTitle);
            // Counts every item of this row's type, so "[3]" means three items share it. The scan
            // is linear per header row.
            int count = countByItemType(items, group.getItemType());
            groupHolder.tvGroupCount.setText( "[" + count + "]");
        }
        holder.itemView.setTag(group);
        groupHolder.tvGroupName.setText(group.getGroup_name());
        ImageLoader.loadImage(context, group.getGroup_icon(), groupHolder.imgGroup, R.drawable.df_default_group_icon);
    }

    private int countByItemType(List<DB_Group> groups, int groupType) {
        int count = 0;
        for (DB_Group group : groups) {
            if (group.getItemType() == groupType) {
                count++;
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = View.inflate(context, R.layout.group_list_item, null);
        return new GroupsAdapter$GroupHolder(this, view);
    }

}

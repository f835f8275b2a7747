/*
 * Lists groups in a RecyclerView under section headers. Each DB_Group carries an itemTitle, which
 * is either a string resource id or 0, and an itemType. onBindViewHolder shows the header bar only
 * on the first row of a run of equal itemTitle and labels it with how many groups share that row's
 * itemType. Rows come from group_list_item through GroupHolder, which forwards clicks and long
 * clicks to the adapter's listeners.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

public class GroupsAdapter extends BaseListAdapter<DB_Group> {

    public GroupsAdapter(Context context, List<DB_Group> groups) {
        super(context, groups);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DB_Group group = items.get(position);
        GroupHolder groupHolder = (GroupHolder) holder;
        // Example with titles [T1, T1, T2] and types [1, 1, 2]: row 0 shows T1 with [2], row 1
        // hides the bar because it repeats row 0's title, and row 2 shows T2 with [1]. A title of
        // 0 always hides the bar.
        int curItemTitle = group.getItemTitle();
        if (curItemTitle == 0 || (position != 0 && curItemTitle == items.get(position - 1).getItemTitle())) {
            groupHolder.rlHeader.setVisibility(View.GONE);
        } else if (curItemTitle != 0) {
            groupHolder.rlHeader.setVisibility(View.VISIBLE);
            // The int overload of setText takes a string resource id, so itemTitle must name one.
            groupHolder.tvHeader.setText(curItemTitle);
            // Counts over the whole list on each header bind, so the total does not depend on rows
            // being adjacent.
            int count = countByItemType(items, group.getItemType());
            groupHolder.tvGroupCount.setText( "[" + count + "]");
        }
        // The group is kept as the tag so click handlers can read it from the view.
        holder.itemView.setTag(group);
        groupHolder.tvGroupName.setText(group.getGroup_name());
        ImageLoader.loadImage(context, group.getGroup_icon(), groupHolder.imgGroup, R.drawable.df_default_group_icon);
    }

    /**
     * Linear scan over every group; an empty list gives 0.
     */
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
        return new GroupHolder(this, view);
    }

    public static class GroupHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
      public GroupHolder(GroupsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.inject(this, view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
      }

      @InjectView(R.id.tv_isnum)
      public TextView tvUnreadMsgNumber;

      @InjectView(R.id.tv_nickname)
      public TextView tvGroupName;

      @InjectView(R.id.tv_number)
      public TextView tvGroupCount;

      @InjectView(R.id.tv_signature)
      public TextView tvSignature;

      @InjectView(R.id.header)
      public TextView tvHeader;

      @InjectView(R.id.iv_userdetail_photo)
      public RoundImageView imgGroup;

      @InjectView(R.id.rl_label)
      RelativeLayout rlHeader;

      final GroupsAdapter adapter;

      @Override public boolean onLongClick(View v) {
        if (adapter.longClickListener != null) {
          adapter.longClickListener.onItemLongClick(v, getPosition());
        }
        return true;
      }

      @Override public void onClick(View v) {
        if (adapter.clickListener != null) {
          adapter.clickListener.onItemClick(v, getPosition());
        }
      }
    }
}

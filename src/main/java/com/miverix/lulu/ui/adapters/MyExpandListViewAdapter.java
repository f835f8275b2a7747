/*
 * Shows forum areas in an expandable list. Each group is one ForumsAreaBean, and each group has
 * exactly one child row: a list view that shows all of that area's forums through MyForumAdapter.
 * The groups list is the same instance passed to the constructor and returned by getGroups, and
 * updateGroups refills it in place. Row views are recycled through holders kept in the view tag.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumsAreaBean;
import com.miverix.lulu.ui.widget.ListViewForScrollView;

import java.util.List;

public class MyExpandListViewAdapter extends BaseExpandableListAdapter {
    List<ForumsAreaBean> groups;
    Context context;

    public MyExpandListViewAdapter(Context con, List<ForumsAreaBean> list) {
        groups = list;
        this.context = con;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildView, this indexes the area's forum list directly. Because
        // getChildrenCount is 1, the list view only ever asks for child 0, which is the area's
        // first forum.
        return groups.get(groupPosition).datelist.get(childPosition);
    }

    public List<ForumsAreaBean> getGroups() {
        return groups;
    }

    public void updateGroups(List<ForumsAreaBean> lists) {
        // A null argument leaves the data unchanged and sends no change notification.
        if (lists != null) {
            groups.clear();
            groups.addAll(lists);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every group has a single child, so this id is always 0 in practice.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        EntryHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_area_forums, null);
            holder = new EntryHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (EntryHolder) convertView.getTag();
        }
        // Builds a new forum adapter on every bind, so a recycled child row always shows the
        // forums of the group it is now bound to.
        holder.gv.setAdapter(new MyForumAdapter(context, groups.get(groupPosition).datelist));
        // The click listener gets the group position, which identifies the area a tapped forum
        // belongs to.
        holder.gv.setOnItemClickListener(new ForumItemClickListener(this, groupPosition));
        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Each area has one child row, and the list view inside that row shows all of its forums.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Ids follow the area object rather than its position, so they stay with the same area
        // when the group order changes.
        return System.identityHashCode(groups.get(groupPosition));
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ForumsAreaBean bean = groups.get(groupPosition);
        MyHeaderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_area_header, null);
            holder = new MyHeaderViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHeaderViewHolder) convertView.getTag();
        }
        // The colour of the divider line comes from the group position (see
        // getGroupIndicatorResource), not from the area.
        holder.view_line.setBackgroundResource(getGroupIndicatorResource(groupPosition));
        holder.mTypeName.setText(bean.name);
        // The arrow icon follows the bean's own isExpand flag, not the isExpanded argument, so
        // that flag must be kept in step with the list's expanded state.
        holder.isExpand.setBackgroundResource(bean.isExpand ? R.drawable.forum_area_open : R.drawable.forum_area_closed);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // True is consistent with getGroupId, which ties each id to an area object.
        return true;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Returns a fixed resource number for positions 1 to 4 and a shared default for every other
     * position, including 0, negative values and 5 or more.
     */
    public int getGroupIndicatorResource(int groupPosition) {
        int index = groupPosition;
        switch (index) {
            case 1:
                return 2131165536;
            case 2:
                return 2131165537;
            case 3:
                return 2131165538;
            case 4:
                return 2131165539;
            default:
                return 2131165535;
        }
    }

    /**
     * Holder for the child row. It keeps the list view that shows an area's forums.
     */
    static class EntryHolder
    {
        @InjectView(R.id.gv)
        public ListViewForScrollView gv;
        final MyExpandListViewAdapter adapter;

        public EntryHolder(final MyExpandListViewAdapter adapter ,View view){
            this.adapter = adapter;
            ButterKnife.inject(this ,view);
        }
    }

    /**
     * Has no constructor of its own, so its fields stay null until its view injector is run on it.
     */
    static class MyBodyViewHolder {

        @InjectView(R.id.icon)
        public ImageView icon;

        @InjectView(R.id.type_name_one)
        public TextView type_name_one;

        @InjectView(R.id.type_topic_count_one)
        public TextView type_topic_count_one;

        @InjectView(R.id.last_submit_time_one)
        public TextView last_submit_time_one;

        @InjectView(R.id.msg_count_one)
        public TextView msg_count_one;

        @InjectView(R.id.type_one)
        public LinearLayout type_one;

    }

    /**
     * Holder for a group header. Its views are injected in the constructor, so they are set as
     * soon as getGroupView creates it.
     */
    static class MyHeaderViewHolder {
        @InjectView(R.id.view_line)
        public View view_line;
        @InjectView(R.id.isExpand)
        public ImageView isExpand;
        @InjectView(R.id.mTypeName)
        public TextView mTypeName;
        final MyExpandListViewAdapter adapter;

        public MyHeaderViewHolder(final MyExpandListViewAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}

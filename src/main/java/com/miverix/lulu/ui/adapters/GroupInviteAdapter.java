/*
 * Lists users to pick for a group invitation, with a section header, name, avatar and checkbox per
 * row. Checked state lives in checkedItems, keyed by row position: resetChecked gives each row a
 * false entry, getCheckedItems hands out the map itself so callers can change it, onBindViewHolder
 * shows each entry on its checkbox, and getCheckedList collects the users whose entry is true. The
 * holder forwards taps and long presses to the adapter's listeners with the row position.
 */
package com.miverix.lulu.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_User;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择人进行群邀请
 */
@SuppressLint({"DefaultLocale", "UseSparseArrays"})
public class GroupInviteAdapter extends BaseListAdapter<DB_User> {

    // Entries are indexed by position in the list, so after the list changes resetChecked has to
    // run again before rows are bound.
    private HashMap<Integer, Boolean> checkedItems = new HashMap<Integer, Boolean>();

    public GroupInviteAdapter(Context context, List<DB_User> userList) {
        super(context, userList);
    }

    /** Told of a tapped row, to check or uncheck it. */
    public void setOnItemCheckedListener(ItemClickPackage.ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public HashMap<Integer, Boolean> getCheckedItems() {
        return this.checkedItems;
    }

    public void resetChecked() {
        checkedItems.clear();
        // For example, with 2 users the map becomes {0=false, 1=false}; any earlier selection is
        // lost.
        for (int i = 0; i < list.size(); i++) {
            checkedItems.put(i, false);
        }
    }

    public List<DB_User> getCheckedList() {
        List<DB_User> list = new ArrayList<DB_User>();
        // Users come back in the map's key order, which need not match row order.
        for (Integer i : checkedItems.keySet()) {
            if (checkedItems.get(i)) {
                list.add(getList().get(i));
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        DB_User user = list.get(position);
        GroupInviteHolder holder = (GroupInviteHolder) viewHolder;
        String header = user.getHeader();

        // A header shows only on the first row or where it differs from the row above. A null
        // or empty header is always hidden. For example,
        // headers A, A, B show on rows 0 and 2.
        if (position != 0 && (header == null || header.equals(getList().get(position - 1).getHeader()))) {

            holder.tvHeader.setVisibility(View.GONE);

        } else {
            if (header == null || "".equals(header)) {
                holder.tvHeader.setVisibility(View.GONE);
            } else {
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(header.toUpperCase());
            }
        }
        holder.tvName.setText(user.getNick());
        String photo = user.getPhoto();
        ImageLoader.load(context, photo, holder.ivAvatar);
        // Unboxes the map entry, so this position must already have one from resetChecked; a
        // missing key yields null here.
        holder.cb.setChecked(checkedItems.get(position));
        // The user is kept on the row view as its tag so a click on that view can recover the
        // user.
        viewHolder.itemView.setTag(user);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_group_invite, null);
        return new GroupInviteHolder(this, view);
    }

    public static class GroupInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        @InjectView(R.id.cb)
        public CheckBox cb;
        @InjectView(R.id.iv_avatar)
        public RoundImageView ivAvatar;
        @InjectView(R.id.tv_header)
        public TextView tvHeader;
        @InjectView(R.id.tv_name)
        public TextView tvName;
        final GroupInviteAdapter adapter;

        public GroupInviteHolder(GroupInviteAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            if (adapter.itemLongClickListener != null) {
                adapter.itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no click
            // follows it.
            return true;
        }

        @Override
        public void onClick(View view) {
            // Taps with no listener set are ignored.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}

/*
 * Shows a group's members with section headers, a role label for manager rows and a checkbox per
 * member. checkedItems maps each row position to its checked flag: resetChecked fills it with
 * false for every row, getCheckedItems hands out the map itself so callers can change entries,
 * onBindViewHolder reads it to set each checkbox, and getCheckedList turns the true entries back
 * into members. Rows are built in onCreateViewHolder, and the holder passes taps and long presses
 * to the adapter's listeners with the row position.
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
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({"DefaultLocale", "UseSparseArrays"})
public class GroupGapListAdapter extends BaseListAdapter<GroupJoin> {

    // Keys are row positions, not member ids, so the map must be reset whenever the list changes
    // or is reordered.
    private HashMap<Integer, Boolean> checkedItems = new HashMap<Integer, Boolean>();

    public GroupGapListAdapter(Context context, List<GroupJoin> gjList) {
        super(context, gjList);
    }

    /** Told of a tapped row, to check or uncheck it. */
    public void setOnItemCheckedListener(ItemClickPackage.ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public HashMap<Integer, Boolean> getCheckedItems() {
        return this.checkedItems;
    }

    // Must run before rows are bound: onBindViewHolder unboxes checkedItems.get(i), and a position
    // with no entry gives null there. For a list of 3 members the map becomes {0=false, 1=false,
    // 2=false}.
    public void resetChecked() {
        checkedItems.clear();
        for (int i = 0; i < list.size(); i++) {
            checkedItems.put(i, false);
        }
    }

    // Result order follows the HashMap's key iteration, not row order, and each key must still be
    // a valid index into the list.
    public List<GroupJoin> getCheckedList() {
        List<GroupJoin> list = new ArrayList<GroupJoin>();
        for (Integer i : checkedItems.keySet()) {
            if (checkedItems.get(i)) {
                list.add(getList().get(i));
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GroupJoin gj = list.get(i);
        MemberListHolder holder = (MemberListHolder) viewHolder;
        String header = gj.getHeader();

        //是否有管理员，没有不需要设置group该字段
        if (isSpecialHeader(header)) {
            holder.tvHeader.setVisibility(View.GONE);
            holder.mTvManager.setVisibility(View.VISIBLE);

            //设置管理员与 群主的显示
            if (gj.getUser_rank().equals("-1")) {
                // Rank "-1" gets the group owner label and rank "10" the manager label; both hide
                // the checkbox at this point.
                holder.mTvManager.setText("群主");
                holder.cb.setVisibility(View.GONE);
            } else if (gj.getUser_rank().equals("10")) {
                holder.mTvManager.setText("管理员");
                holder.cb.setVisibility(View.GONE);
            }
        } else {

            // Outside the "!" group, a header shows only on the first row or where it differs from
            // the row above. A null or empty header is always hidden.
            if (i != 0 && (header == null || header.equals(getList().get(i - 1).getHeader()))) {

                holder.tvHeader.setVisibility(View.GONE);
                holder.mTvManager.setVisibility(View.GONE);

            } else {
                if (header == null || "".equals(header)) {
                    holder.tvHeader.setVisibility(View.GONE);
                } else {
                    holder.tvHeader.setVisibility(View.VISIBLE);
                    holder.tvHeader.setText(header.toUpperCase());
                }
                holder.mTvManager.setVisibility(View.GONE);
            }
        }
        holder.tvName.setText(gj.getUser_nickname());
        String photo = gj.getUser_avatar();
        ImageLoader.load(context, photo, holder.ivAvatar);
        // Checkboxes appear only for a logged-in user. A member whose gag flag is "1" is shown
        // checked and has its click flag set on the bean; others take their state from
        // checkedItems.
        if (UserManager.getInstance().isLogin(context)) {
            if (gj.getUser_gag().equals("1")) {
                holder.cb.setChecked(true);
                holder.cb.setVisibility(View.VISIBLE);
                gj.setClick(true);
            } else {
                holder.cb.setChecked(checkedItems.get(i));
                holder.cb.setVisibility(View.VISIBLE);
            }
            // The logged-in user's own row never shows a checkbox.
            if(Integer.valueOf(gj.getUser_id())==UserManager.getInstance().getUserId(context)){
                holder.cb.setVisibility(View.GONE);
            }
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        // Stores the member on the row's view as its tag, so a click on the view can recover the
        // member.
        viewHolder.itemView.setTag(gj);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_member_list, null);
        return new MemberListHolder(this, view);
    }

    // "!" marks manager rows; a null header is not special.
    private boolean isSpecialHeader(String header) {
        return "!".equals(header);
    }

    public static class MemberListHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        @InjectView(R.id.cb)
        public CheckBox cb;
        @InjectView(R.id.iv_avatar)
        public RoundImageView ivAvatar;
        @InjectView(R.id.item_header_manager)
        public TextView mTvManager;
        @InjectView(R.id.tv_header)
        public TextView tvHeader;
        @InjectView(R.id.tv_name)
        public TextView tvName;
        final GroupGapListAdapter adapter;

        public MemberListHolder(GroupGapListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, even with no listener set, so it is not also
            // delivered as a click.
            if (adapter.itemLongClickListener != null) {
                adapter.itemLongClickListener.onItemLongClick(view, getPosition());
            }
            return true;
        }

        @Override
        public void onClick(View view) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}

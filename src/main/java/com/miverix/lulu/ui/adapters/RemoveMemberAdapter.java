/*
 * Shows group members as checkable rows and tracks which positions are ticked. onBindViewHolder
 * reads each GroupJoin's header and rank to decide whether a row shows a section title, a rank
 * label and a checkbox; the checkbox rule compares the viewer's rank from setMyRank with the row's
 * rank. Ticks live in checkedStates keyed by position: clearChecked seeds it, callers can edit it
 * through getCheckedStates, and getSelectedItems reads it back.
 */
package com.miverix.lulu.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

@SuppressLint({"DefaultLocale", "UseSparseArrays"})
public class RemoveMemberAdapter extends BaseListAdapter<GroupJoin> {

    // getCheckedStates hands out this same map, so a caller's edits change what onBindViewHolder
    // and getSelectedItems see.
    private HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
    // Starts empty, which matches neither "-1" nor "10", so every checkbox shows until setMyRank
    // is called.
    private String myRank = "";

    public RemoveMemberAdapter(Context context, List<GroupJoin> items) {
        super(context, items);
    }

    /** Told of a tapped row, to check or uncheck it. */
    public void setOnSelectChangeListener(ItemClickPackage.ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public HashMap<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public void setMyRank(String rank) {
        this.myRank = rank;
    }

    // Call this after the list changes so onBindViewHolder finds an entry for every position; a
    // missing key returns null and unboxing it for setChecked throws.
    public void clearChecked() {
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    // Keeps items whose position maps to true, fetched by index from getItems(); for example
    // {0:false, 2:true} yields only the item at index 2.
    public List<GroupJoin> getSelectedItems() {
        List<GroupJoin> tempList = new ArrayList<GroupJoin>();
        for (int i : checkedStates.keySet()) {
            if (checkedStates.get(i)) {
                tempList.add(getItems().get(i));
            }
        }
        return tempList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupJoin item = items.get(position);
        GroupInviteHolder gh = (GroupInviteHolder) holder;
        String header = item.getHeader();

        // Rows whose header is "!" never show a section title; instead rank "-1" shows the label
        // 群主 and rank "10" shows 管理员.
        if (isSectionHeader(header)) {
            gh.tvHeader.setVisibility(View.GONE);

            if (item.getUser_rank().equals("-1")) {
                gh.mTvManager.setText("群主");
                gh.mTvManager.setVisibility(View.VISIBLE);
            } else if (item.getUser_rank().equals("10")) {
                gh.mTvManager.setVisibility(View.VISIBLE);
                gh.mTvManager.setText("管理员");
            }
        } else {
            // A title appears only on the first row of a run of equal headers: headers "a", "a",
            // "b" show "A" on row 0, nothing on row 1 and "B" on row 2, while an empty header
            // shows none.
            if (position != 0 && header.equals(getItems().get(position - 1).getHeader())) {
                gh.mTvManager.setVisibility(View.GONE);
                gh.tvHeader.setVisibility(View.GONE);
            } else {
                if ("".equals(header)) {
                    gh.tvHeader.setVisibility(View.GONE);
                } else {
                    gh.tvHeader.setVisibility(View.VISIBLE);
                    gh.tvHeader.setText(header.toUpperCase());
                }
                //普通
                gh.mTvManager.setVisibility(View.GONE);
            }
        }

        gh.tvName.setText(item.getUser_nickname());

        String logoUrl = item.getUser_avatar();
        ImageLoader.load(context, logoUrl, gh.ivAvatar);

        int temVisi = getCheckboxVisibility(myRank, item.getUser_rank());
        gh.cb.setVisibility(temVisi);

        //设置选择状态
        gh.cb.setChecked(checkedStates.get(position));

        // The tag carries the row's GroupJoin so a listener that receives only the view can still
        // read the member.
        holder.itemView.setTag(item);
    }

    private boolean isSectionHeader(String header) {
        return header.equals("!");
    }

    /**
     * @param myRank 我的权限
     * @param otherRank 被人的权限
     *
     * @return 复选框的可见性
     */
    private int getCheckboxVisibility(String myRank, String otherRank) {
        // A "-1" viewer sees boxes on every row except other "-1" rows, a "10" viewer sees none on
        // "-1" or "10" rows, and any other viewer rank sees them all; for example, viewer "10" on
        // a row ranked "0" falls through to the final else and gets VISIBLE.
        int result;
        if (myRank.equals("-1") && otherRank.equals("-1")) {
            result = View.GONE;
        } else if (myRank.equals("-1") && !otherRank.equals("-1")) {
            result = View.VISIBLE;
        } else if (myRank.equals("10") && otherRank.equals("10")) {
            result = View.GONE;
        } else if (myRank.equals("10") && otherRank.equals("-1")) {
            result = View.GONE;
        } else {
            result = View.VISIBLE;
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_member_pick, null);

        return new GroupInviteHolder(this, view);
    }

    public static class GroupInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @InjectView(R.id.tv_name)
        public TextView tvName;
        @InjectView(R.id.iv_avatar)
        public RoundImageView ivAvatar;
        @InjectView(R.id.tv_header)
        public TextView tvHeader;
        @InjectView(R.id.item_header_manager)
        public TextView mTvManager;
        @InjectView(R.id.cb)
        public CheckBox cb;

        final RemoveMemberAdapter adapter;

        public GroupInviteHolder(RemoveMemberAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter.longClickListener != null) {
                adapter.longClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so it is never
            // also delivered as a click.
            return true;
        }

        @Override
        public void onClick(View v) {
            if (adapter.clickListener != null) {
                adapter.clickListener.onItemClick(v, getPosition());
            }
        }
    }
}

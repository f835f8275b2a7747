/*
 * Shows a pickable list of guild members with section headers, avatars and checkboxes.
 * onCreateViewHolder inflates each row, and GroupInviteHolder binds its views and passes clicks to
 * the adapter's click and long-click listeners with the row's position. onBindViewHolder fills a
 * row from items and sets the checkbox from the per-position map.
 */
package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.SociatyMember;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.HashMap;

public class InviteGuildMemberAdapter extends BaseListAdapter<SociatyMember> {

    /**
     * Checked state keyed by adapter position. A position with no entry, or a null entry, binds as
     * unchecked.
     */
    private HashMap<Integer, Boolean> getCheckedStates = new HashMap<Integer, Boolean>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ch, int position) {

        final InviteGuildMemberAdapter.GroupInviteHolder holder = (InviteGuildMemberAdapter.GroupInviteHolder) ch;
        SociatyMember member = items.get(position);

        String header = member.getHeader();
        // Only show the header when it differs from the previous member's header
        if (position != 0 && (header == null || header.equals(getItems().get(position - 1).getHeader()))) {
            holder.tvHeader.setVisibility(View.GONE);
        } else if (header == null || "".equals(header)) {
            holder.tvHeader.setVisibility(View.GONE);
        } else {
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(header.toUpperCase());
        }

        //设置选中的状态
        holder.tvName.setText(member.getMember_nick_name());
        String memberPhoto = member.getMember_photo();
        ImageLoader.display(context, memberPhoto, holder.ivAvatar);
        Boolean checked = getCheckedStates.get(position);
        // The null check avoids unboxing a missing map entry, which would throw a
        // NullPointerException.
        holder.cb.setChecked(checked != null && checked);

        // The row view carries its bound member as its tag, so code holding only the view can
        // reach the member.
        ch.itemView.setTag(member);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent gives the row no layout params from the RecyclerView.
        View view = View.inflate(context, R.layout.item_member_pick, null);
        return new InviteGuildMemberAdapter.GroupInviteHolder(this, view);
    }

    public static class GroupInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @InjectView(R.id.cb)
        public CheckBox cb;
        @InjectView(R.id.iv_avatar)
        public RoundImageView ivAvatar;
        @InjectView(R.id.tv_header)
        public TextView tvHeader;
        @InjectView(R.id.tv_name)
        public TextView tvName;
        final InviteGuildMemberAdapter adapter;


        /**
         * Views are injected before the listeners are attached, and the adapter reference lets
         * clicks reach listeners that were set on the adapter after the holder was created.
         */
        public GroupInviteHolder(final InviteGuildMemberAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if (null != adapter.longClickListener) {
                // getPosition reports the holder's position at click time, so the listener gets
                // the current row even after items have shifted.
                adapter.longClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no plain
            // click follows it.
            return true;
        }

        @Override
        public void onClick(View v) {
            if (null != adapter.clickListener) {
                adapter.clickListener.onItemClick(v, getPosition());
            }
        }
    }

    protected InviteGuildMemberAdapter() {
        // Both base-class arguments are null.
        super(null, null);
    }
}

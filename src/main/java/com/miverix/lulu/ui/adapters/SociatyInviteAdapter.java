/*
 * Lists guild members to invite, with a check box on each ordinary member and a role label on the
 * owner and admins. Checks live in two places: checkedPositions in this adapter, keyed by row
 * position and flipped by toggle, and the static selectedMembers map in SociatyInviteActivity,
 * keyed by member id. onBindViewHolder draws a box as checked when either map holds true, and
 * getSelectedMembers merges both. Taps and long taps go to the listeners on the base adapter, and
 * setOnSelectChangeListener sets the tap listener.
 */
package com.miverix.lulu.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.SociatyMember;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.aty.sociaty.SociatyInviteActivity;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

/**
 * 公会成员邀请adapter
 */
@SuppressLint({"DefaultLocale", "UseSparseArrays"})
public class SociatyInviteAdapter extends BaseListAdapter<SociatyMember> {

    // Static, so one map is shared by every instance of this adapter.
    public static Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    // Maps row position to checked, and a missing key counts as unchecked. Keys are positions, so
    // they go stale when rows are replaced, which is why setData clears them.
    private HashMap<Integer, Boolean> checkedPositions = new HashMap<Integer, Boolean>();

    public HashMap<Integer, Boolean> getCheckedPositions() {
        return checkedPositions;
    }

    // Leaves an explicit false for each current row rather than an empty map; with 3 rows it holds
    // 0, 1 and 2 all false. Rows added later by appendData get no key and read as unchecked.
    public void clearChecked() {
        checkedPositions.clear();
        for (int i = 0; i < data.size(); i++) {
            checkedPositions.put(i, false);
        }
    }

    // Merges checks from this adapter (keyed by position) and from
    // SociatyInviteActivity.selectedMembers (keyed by member id). A member checked in both is
    // added once. Every position key must be a valid index into the current data, or get throws.
    public List<SociatyMember> getSelectedMembers() {
        List<SociatyMember> members = new ArrayList<SociatyMember>();
        for (int index : checkedPositions.keySet()) {
            if (checkedPositions.get(index)) {
                members.add(getData().get(index));
            }
        }
        // With row 2 marked true in selectedMembers, the member there is added in this pass only
        // if row 2 is unchecked here; a checked row 2 was already added in the first loop.
        for (int index = 0; index < getData().size(); index++) {
            Boolean selected = SociatyInviteActivity.selectedMembers.get(getData().get(index).getMember_id());
            if (selected != null && selected && !isSelctedAt(index)) {
                members.add(getData().get(index));
            }
        }
        return members;
    }

    public boolean isSelctedAt(int position) {
        Boolean checked = checkedPositions.get(position);
        // A position never toggled has no key and gives false, instead of unboxing null.
        return checked != null && checked;
    }

    public SociatyMember getItem(int position) {
        return data.get(position);
    }

    /** Checks the row at position, or unchecks it. */
    public void toggle(int position) {
        // Position 4 with no key becomes true, and a second call makes it false. Only the map
        // changes, so the caller must redraw, for example with refresh.
        checkedPositions.put(position, !isSelctedAt(position));
    }

    /** Redraws the rows. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Told of a tapped row, to check or uncheck it. */
    public void setOnSelectChangeListener(ItemClickPackage.ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public SociatyInviteAdapter(Context context, List<SociatyMember> list) {
        super(context, list);
    }


    @Override
    public void setData(List<SociatyMember> list) {
        // A null list is ignored and keeps the current rows and checks. The checks are cleared
        // because their position keys would point at different members in the new list.
        if (list != null) {
            data.clear();
            data.addAll(list);
            checkedPositions.clear();
            notifyDataSetChanged();
        }
    }

    // Existing checks stay, since earlier positions still hold the same members, and the new rows
    // start unchecked.
    public void appendData(List<SociatyMember> datas) {
        if (datas != null) {
            this.data.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final SociatyMember sociatyMember = this.data.get(position);
        final GroupInviteHolder inviteHolder = (GroupInviteHolder) holder;
        // Level -1 labels the row 群主 and level 10 labels it 管理员; any other level hides the label.
        // The level is compared through its string form.
        if (String.valueOf(sociatyMember.getMember_level()).equals("-1")) {
            inviteHolder.mTvManager.setText("群主");
            inviteHolder.mTvManager.setVisibility(View.VISIBLE);
        } else if (String.valueOf(sociatyMember.getMember_level()).equals("10")) {
            inviteHolder.mTvManager.setText("管理员");
            inviteHolder.mTvManager.setVisibility(View.VISIBLE);
        } else {
            inviteHolder.mTvManager.setVisibility(View.GONE);
        }
        // The signed-in user's own row records whether that user is an admin (level 10).
        if (sociatyMember.getMember_id() == UserManager.getInstance().getUserId(context)) {
            UserManager.getInstance().setAdmin(context, sociatyMember.getMember_level() == 10);
        }
        // Owner and admin rows get no check box, so no check is drawn for them.
        if (String.valueOf(sociatyMember.getMember_level()).equals("-1") || String.valueOf(sociatyMember.getMember_level()).equals("10")) {
            inviteHolder.cb.setVisibility(View.GONE);
        } else {
            inviteHolder.mTvManager.setVisibility(View.GONE);
            inviteHolder.cb.setVisibility(View.VISIBLE);
            // Checked if selectedMembers holds true for this member's id or checkedPositions for
            // this position. The containsKey and null checks stop a missing key from unboxing null.
            inviteHolder.cb.setChecked((SociatyInviteActivity.selectedMembers.containsKey(sociatyMember.getMember_id())
                    && SociatyInviteActivity.selectedMembers.get(sociatyMember.getMember_id())) || (checkedPositions.get(position) != null && checkedPositions.get(position)));
        }
        inviteHolder.tvName.setText(sociatyMember.getMember_nick_name());
        // 设置用户头像
        String icon = sociatyMember.getMember_photo();
        ImageLoader.displayImage(context, icon, inviteHolder.ivAvatar);

        // The member rides on the row view's tag, so code handed the view can recover the member.
        holder.itemView.setTag(sociatyMember);
        // The header text is hidden on every row.
        inviteHolder.tvHeader.setVisibility(View.GONE);
        holder.itemView.setTag(sociatyMember);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the row's root are not applied
        // against the list.
        View view = View.inflate(context, R.layout.list_item_group_member_invite, null);
        return new GroupInviteHolder(this, view);
    }

    public static class GroupInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @InjectView(R.id.manager)
        public TextView mTvManager;

        @InjectView(R.id.iv_avatar)
        public RoundImageView ivAvatar;

        @InjectView(R.id.ek)
        public TextView tvHeader;

        @InjectView(R.id.cb)
        public CheckBox cb;

        @InjectView(R.id.title)
        public TextView tvName;

        final SociatyInviteAdapter adapter;

        public GroupInviteHolder(SociatyInviteAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if(adapter.longClickListener != null) {
                adapter.longClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }

        @Override
        public void onClick(View v) {
            // getPosition gives the holder's position when the tap happens; with no listener set,
            // the tap is ignored.
            if(adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}

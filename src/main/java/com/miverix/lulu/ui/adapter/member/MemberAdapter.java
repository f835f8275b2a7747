/*
 * Binds each Member to an item_c_member row, using state kept beside the list: the admin and
 * main-group flags set by the screen, and a map from member id to a checked flag that toggle and
 * reset change. getView reads both on every bind. It also reads the static inviteMode flag of
 * MemberListActivity to decide whether the check boxes show, so a change to any of them reaches
 * the rows only when they are bound again.
 */
package com.miverix.lulu.ui.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.http.model.Member;
import com.miverix.lulu.ui.activity.guild.MemberListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Version C's member list: an index header where it changes, the nick name, the owner and admin
 * marks (for admins, and in a guild's main group), and a check box while members are picked.
 */
public class MemberAdapter extends BaseAdapter {

    private final Context context;
    private final List<Member> members;
    /**
     * Keyed by String.valueOf of the member id; an id missing from the map counts as unchecked.
     */
    private final Map<String, Boolean> checked = new HashMap<String, Boolean>();
    private boolean admin;
    private boolean mainGroup;

    public MemberAdapter(Context context, List<Member> members) {
        this.context = context;
        this.members = members;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setMainGroup(boolean mainGroup) {
        this.mainGroup = mainGroup;
    }

    /** Clears every check. */
    public void reset() {
        checked.clear();
        notifyDataSetChanged();
    }

    public void toggle(Member member) {
        String id = String.valueOf(member.getMember_id());
        // A missing or false entry becomes true and a true one becomes false, so the first toggle
        // of member 7 stores "7"=true and the second stores "7"=false.
        checked.put(id, !Boolean.TRUE.equals(checked.get(id)));
        notifyDataSetChanged();
    }

    /** The member id of each check, checked or not. */
    public Map<String, Boolean> getCheckedMap() {
        // This is the adapter's own map, not a copy, so writes through it change what the next
        // bind shows.
        return checked;
    }

    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<String>();
        for (Map.Entry<String, Boolean> entry : checked.entrySet()) {
            // Unticked members stay in the map as false, so this filter keeps only the ticked ids.
            if (entry.getValue()) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Member getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_c_member, null);
        }
        Member member = members.get(position);
        TextView header = (TextView) convertView.findViewById(R.id.item_c_member_header);
        // The header shows only on the first row of each run of equal header values, so members
        // sorted by header give one header per group.
        boolean first = position == 0 || !String.valueOf(member.getHeader())
                .equals(members.get(position - 1).getHeader());
        header.setVisibility(first ? View.VISIBLE : View.GONE);
        header.setText("!".equals(member.getHeader()) ? "管理" : member.getHeader());
        ((TextView) convertView.findViewById(R.id.item_c_member_name)).setText(member.getMember_nick_name());
        TextView level = (TextView) convertView.findViewById(R.id.item_c_member_level);
        // Level "-1" marks the owner, labelled "会长" in a main group and "群主" otherwise, and "10"
        // gets "管理员". Any other level gets no mark, and a mark shows only for an admin viewer or
        // in a main group.
        String mark = "-1".equals(member.getMember_level()) ? (mainGroup ? "会长" : "群主")
                : "10".equals(member.getMember_level()) ? "管理员" : "";
        level.setText(admin || mainGroup ? mark : "");
        CheckBox check = (CheckBox) convertView.findViewById(R.id.item_c_member_check);
        check.setVisibility(MemberListActivity.inviteMode ? View.VISIBLE : View.GONE);
        check.setChecked(Boolean.TRUE.equals(checked.get(String.valueOf(member.getMember_id()))));
        return convertView;
    }
}

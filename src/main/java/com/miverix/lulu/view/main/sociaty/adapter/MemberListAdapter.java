/*
 * Shows members with a checkbox each and records which ones the user ticks. Two lists are
 * involved: the displayed list held by the base adapter, and memberList, set from outside, whose
 * models get their selection flags toggled on each click. Ticks are also kept in a map from user
 * id string to checked state, which getSelectCheckBox turns into the list of selected ids.
 * memberList must be set before any checkbox is clicked, since the click handler reads it.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberListAdapter extends BaseListAdapter<MemberModel> {

    private List<MemberModel> memberList;

    /**
     * Keyed by the user id as a string; an unticked member stays in the map with false rather than
     * being removed.
     */
    private HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();

    public MemberListAdapter(Context context, List<MemberModel> list) {
        super(context, list);
    }

    public List<MemberModel> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberModel> memberList) {
        this.memberList = memberList;
    }

    private boolean mIsOwner = false;
    private boolean mIsMainGroup = false;

    /**
     * 设置是否为群主
     * @param owner
     */
    public void setOnwer(boolean owner) {
        mIsOwner = owner;
    }

    /**
     * 判断是否为群主
     */
    private boolean isOwner() {
        return mIsOwner;
    }

    public void setMainGroup(boolean flg) {
        mIsMainGroup = flg;
    }

    private boolean isMainGroup() {
        return mIsMainGroup;
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_member_list, position);
        final MemberModel memberModel = list.get(position);
        TextView header = (TextView) viewHolder.getView(R.id.header);
        SimpleDraweeView avatar = (SimpleDraweeView) viewHolder.getView(R.id.avatar);
        TextView name = (TextView) viewHolder.getView(R.id.name);
        CheckBox cb = (CheckBox) viewHolder.getView(R.id.item_cb);
        TextView tvManager = (TextView) viewHolder.getView(R.id.item_member_list_tv_manager);
        final String uid = String.valueOf(memberModel.getUserId());
        String nickName = memberModel.getMemberNickName();
        name.setText(nickName);

        String photo = memberModel.getMemberAvatar();
        FrescoImageLoader.setImageUrl(photo, avatar);
        cb.setVisibility(View.VISIBLE);
        //根据isSelected来设置checkbox的选中状况
        cb.setChecked(memberModel.isSelected());
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelected.put(uid, ((CheckBox) view).isChecked());
                // Equal sizes are taken to mean both lists hold the same members in the same
                // order, so the entry at the same position is toggled; otherwise every memberList
                // entry with the displayed member's id is toggled. The new flag is the inverse of
                // the displayed model's flag at click time.
                if (memberList.size() == list.size()) {
                    memberList.get(position).setIsSelected(!list.get(position).isSelected());
                } else {
                    long userId = list.get(position).getMemberId();
                    for (int i = 0; i < memberList.size(); i++) {
                        if (memberList.get(i).getMemberId() == userId) {
                            memberList.get(i).setIsSelected(!list.get(position).isSelected());
                        }
                    }
                }
            }
        });
        // Every row hides the manager label and the header.
        tvManager.setVisibility(View.INVISIBLE);
        header.setVisibility(View.GONE);
        return viewHolder.getConvertView();
    }

    /**
     * Returns the ids whose last recorded state is checked, in HashMap order rather than display
     * order. The list is empty when no checkbox has been clicked.
     */
    public List<String> getSelectCheckBox() {
        List<String> chooseList = new ArrayList<String>();
        for (String key : isSelected.keySet()) {
            Boolean isChecked = isSelected.get(key);
            if (isChecked) {
                chooseList.add(key);
            }
        }
        return chooseList;
    }


    private boolean isManagerHeader(String header) {
        if (header != null && header.equals("!")) {
            return true;
        }
        return false;
    }
}

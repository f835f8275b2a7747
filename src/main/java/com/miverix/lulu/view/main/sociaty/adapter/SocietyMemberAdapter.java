/*
 * Lists sociaty members with office holders first. reset moves the members that have a position
 * photo to the top: the one at level "-1" first, then the rest in input order, then the members
 * without a photo. bindView sets the name, the avatar and the position badge. With type 0, it also
 * puts a header above row 0 showing the count computed in reset, which stays 0 until reset runs.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SocietyMemberAdapter extends BaseListAdapter<SociatyMemberModel> {
    private int type;
    /**
     * Office holder count for the header: the managers collected in reset plus one.
     */
    private int allCount;

    public SocietyMemberAdapter(Context context, List<SociatyMemberModel> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public void reset(List<SociatyMemberModel> list) {
        // For a null list nothing is reordered and super.reset is not called.
        if (list != null) {
            List<SociatyMemberModel> managerList = new ArrayList<>();
            List<SociatyMemberModel> list1 = new ArrayList<>();
            SociatyMemberModel hzModel = null;
            for (SociatyMemberModel item : list) {
                // Only members with a position photo are treated as office holders. The braceless
                // inner if/else sits inside this if, so the later else pairs with this outer test.
                if (!TextUtils.isEmpty(item.getPosition_photo()))
                    if (item.getMember_level().equals("-1")) {
                        // If several members have level "-1", only the last one seen is kept here,
                        // and the earlier ones do not reach super.reset.
                        hzModel = item;
                    } else {
                        managerList.add(item);
                    }
                else {
                    list1.add(item);
                }
            }
            // For example, a president, two other members with photos and five without give a
            // managerList size of 2 and an allCount of 3.
            allCount = managerList.size() + 1;
            // Inserting the managers and then the president at index 0 gives the order: president,
            // managers, others.
            list1.addAll(0, managerList);
            if (hzModel != null) {
                list1.add(0, hzModel);
            }
            super.reset(list1);
        }
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.item_update_level, position);
        SociatyMemberModel memberModel = list.get(viewHolder.getPosition());
        viewHolder.setText(R.id.tv_member_name, memberModel.getMemberNickName());
        SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.civ_member_photo);
        SimpleDraweeView sdVMemberLevel = viewHolder.getView(R.id.img_member_level);
        // Hidden first so that a recycled row does not keep an earlier member's badge when this
        // member has none.
        sdVMemberLevel.setVisibility(View.GONE);
        FrescoImageLoader.setImageUrl(memberModel.getMemberAvatar(), simpleDraweeView);
        if (!TextUtils.isEmpty(memberModel.getPosition_photo())) {
            sdVMemberLevel.setVisibility(View.VISIBLE);
            FrescoImageLoader.setImageUrl(memberModel.getPosition_photo(), sdVMemberLevel);
        }

        LinearLayout letterLayout = viewHolder.getView(R.id.contact_letter_layout);

        if (type == 0) {
            memberModel.getLetter();
            letterLayout.setVisibility(View.GONE);
            viewHolder.getPosition();
            // Only row 0 shows the header. After reset, row 0 holds the president if one was
            // found.
            if (position == 0) {
                letterLayout.setVisibility(View.VISIBLE);
                // The header names the president, vice president and manager roles, followed by
                // allCount.
                viewHolder.setText(R.id.contact_letter, "会长/副会长/管理员( " + allCount + " 人)");
            } else {
                letterLayout.setVisibility(View.GONE);
            }
        } else {
            letterLayout.setVisibility(View.GONE);
        }
        return viewHolder.getConvertView();
    }
}

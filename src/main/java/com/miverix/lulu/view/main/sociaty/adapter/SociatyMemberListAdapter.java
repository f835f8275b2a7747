/*
 * Binds one member row in one of two modes chosen once by the constructor's type argument. With
 * type 0 the rank and status views are hidden, and the member level string picks a tag drawable
 * shown to the right of the name. Any other type hides the letter header and shows a 1-based rank,
 * the points text and an up or down state icon, with the top three ranks in red, dark yellow and
 * egg green. Both modes then load the avatar and set the nickname. Each branch resets the views it
 * changes, since ViewHolder rows are recycled.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SociatyMemberListAdapter extends BaseListAdapter<SociatyMemberModel> {
    /**
     * Display mode, fixed at construction: 0 gives the level-tag layout, and any other value gives
     * the ranked layout.
     */
    private int type;

    public SociatyMemberListAdapter(Context context, List<SociatyMemberModel> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.item_sociaty_member, position);

        LinearLayout contact_letter_layout = viewHolder.getView(R.id.contact_letter_layout);

        // The model is read at the holder's stored position, which ViewHolder.get received just
        // above.
        SociatyMemberModel memberModel = list.get(viewHolder.getPosition());
        TextView posTv = viewHolder.getView(R.id.tv_member_position);
        TextView name = viewHolder.getView(R.id.tv_member_name);
        LinearLayout status = viewHolder.getView(R.id.ll_member_status);
        SimpleDraweeView ivStatus = viewHolder.getView(R.id.iv_member_status);
        TextView count = viewHolder.getView(R.id.tv_member_order);
        SimpleDraweeView avatarImg = viewHolder.getView(R.id.civ_member_photo);
//        通过职位判断并收缩控件
        if (type == 0) {
            posTv.setVisibility(View.GONE);

            // Zero means no tag. It stays zero for an empty level or any level other than "-1",
            // "5", "10" and "15".
            int resId = 0;
            if (TextUtils.isEmpty(memberModel.getMember_level())) {
                resId = 0;
            } else if (memberModel.getMember_level().equals("-1")) {
//                会长
                resId = R.mipmap.tag_president;
            } else if (memberModel.getMember_level().equals("5")) {
//                副会长
                resId = R.mipmap.tag_vice_resident;
            } else if (memberModel.getMember_level().equals("10")) {
//                管理员
                resId = R.mipmap.tag_manager;
            } else if (memberModel.getMember_level().equals("15")) {
                // Level "15" shares the manager tag with level "10".
                resId = R.mipmap.tag_manager;
            }
            status.setVisibility(View.GONE);
            if (resId != 0) {
                Drawable drawable = mContext.getResources().getDrawable(resId);
                // setCompoundDrawables draws nothing unless the bounds are set, so the intrinsic
                // size is applied first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                name.setCompoundDrawables(null, null, drawable, null);
                name.setCompoundDrawablePadding(10);
            } else {
                // Clears a tag left on a recycled row by an earlier member.
                name.setCompoundDrawables(null, null, null, null);
            }
        } else {
            contact_letter_layout.setVisibility(View.GONE);
            posTv.setVisibility(View.VISIBLE);
            // The rank is 1-based. Position 0 shows "1" in the red style, and position 3 shows "4"
            // in the default style.
            Integer pos = viewHolder.getPosition() + 1;
            // Cleared first so that a recycled row never keeps an earlier member's points when
            // this member has none.
            count.setText("");
            if (pos == 1) {
                if (!TextUtils.isEmpty(memberModel.getIntegral_num())) {
                    count.setText(memberModel.getIntegral_num());
                    count.setTextColor(mContext.getResources().getColor(R.color.red));
                }
                posTv.setTextColor(mContext.getResources().getColor(R.color.red));
            } else if (pos == 2) {
                if (!TextUtils.isEmpty(memberModel.getIntegral_num())) {
                    count.setText(memberModel.getIntegral_num());
                    count.setTextColor(mContext.getResources().getColor(R.color.member_level_dark_yellow));
                }
                posTv.setTextColor(mContext.getResources().getColor(R.color.member_level_dark_yellow));

            } else if (pos == 3) {
                if (!TextUtils.isEmpty(memberModel.getIntegral_num())) {
                    count.setText(memberModel.getIntegral_num());
                    count.setTextColor(mContext.getResources().getColor(R.color.text_egg_green));
                }
                posTv.setTextColor(mContext.getResources().getColor(R.color.text_egg_green));

            } else {
                // From rank 4 onward the points show in blue, while the rank number itself turns
                // dark gray.
                if (!TextUtils.isEmpty(memberModel.getIntegral_num())) {
                    count.setText(memberModel.getIntegral_num());
                    count.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                }
                posTv.setTextColor(mContext.getResources().getColor(R.color.dark_text_gray));
            }
            status.setVisibility(View.VISIBLE);
            // An empty state or "0" hides the icon. "1" shows the up icon, and any other value
            // shows the down icon.
            if (TextUtils.isEmpty(memberModel.getState()) || memberModel.getState().equals("0")) {
                ivStatus.setVisibility(View.GONE);
            } else {
                // a recycled row may have hidden the icon
                ivStatus.setVisibility(View.VISIBLE);
                ImageLoader.display(memberModel.getState().equals("1") ? R.mipmap.icon_up : R.mipmap.icon_down, ivStatus);
            }
            // Appending "" passes a String. An int alone would be read by setText as a string
            // resource id.
            posTv.setText(pos + "");
        }
        // Runs in both modes. The nickname set next goes into the same TextView that may carry the
        // level tag.
        FrescoImageLoader.setImageUrl(memberModel.getMemberAvatar(), avatarImg);
        viewHolder.setText(R.id.tv_member_name, memberModel.getMemberNickName());
        return viewHolder.getConvertView();
    }
}

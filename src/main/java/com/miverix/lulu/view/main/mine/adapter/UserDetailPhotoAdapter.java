/*
 * Binds a user's profile photos into a list, showing the add-photo image for items flagged as
 * mine, and can export the whole backing list as JSON.
 */
package com.miverix.lulu.view.main.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.MemberPics;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class UserDetailPhotoAdapter extends BaseListAdapter<MemberPics> {

    public UserDetailPhotoAdapter(Context context, List<MemberPics> list) {

        super(context, list);

    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder
                .get(mContext, convertView, parent, R.layout.item_user_detail_photo, position);
        MemberPics memberPics = getItem(holder.getPosition());

        // Items flagged as mine show their add-photo URL instead of a member photo.
        if (!memberPics.isMine()) {
            holder.setImageUrl(R.id.item_User_Detail_Photo_Iv, memberPics.getMemberPhoto());
        } else {
            holder.setImageUrl(R.id.item_User_Detail_Photo_Iv, memberPics.getAddPhoto());
        }

        return holder.getConvertView();
    }

    public String photoPathString() {

        // Serializes the whole MemberPics objects of the backing list with fastjson, so the output
        // carries every serialized field, not only photo paths.
        return JSON.toJSONString(list);

    }
}

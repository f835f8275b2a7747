/*
 * Backs a photo grid whose first cell is an "add picture" tile. reset puts a PhotoModel holding
 * only a local drawable id in front of the given photos. bindView draws position 0 from that
 * drawable and every other cell from its photo URL through Fresco. toStringList turns only the
 * entries without a local resource id back into a JSON array of MemberPics. Data must go through
 * reset for position 0 to be the tile.
 */
package com.miverix.lulu.view.main.mine.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.MemberPics;
import com.miverix.lulu.data.model.user.PhotoModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BgPhotoAdapter extends BaseListAdapter<PhotoModel> {
    public BgPhotoAdapter(Context context, List<PhotoModel> list) {
        super(context, list);
    }

    @Override
    public void reset(List<PhotoModel> lst) {
        // A fresh list is built, so the caller's list is only read, and the tile is added first so
        // it lands at position 0.
        List<PhotoModel> mList = new ArrayList<>();
        PhotoModel photoModel = new PhotoModel();
        photoModel.setLocalRes(R.mipmap.icon_add_pic);
        mList.add(photoModel);
        mList.addAll(lst);
        super.reset(mList);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.view_photo_item, position);
        PhotoModel photoModel = list.get(viewHolder.getPosition());

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder.getView(R.id.iv_photo);
        // Position 0 shows the add icon whatever its model holds. Every other position loads its
        // photo URL.
        if (viewHolder.getPosition() != 0) {FrescoImageLoader.setImageUrl(photoModel.getPhoto(),simpleDraweeView);
        } else {
            simpleDraweeView.setImageResource(R.mipmap.icon_add_pic);
        }

        return viewHolder.getConvertView();
    }

    public String toStringList() {
        String pics = "";
        // An empty list yields "" instead of "[]". After reset the list always holds the tile, so
        // reset with no photos gives "[]".
        if (!list.isEmpty()) {
            List<MemberPics> mList = new ArrayList<>();
            for (PhotoModel photoModel : list) {
                // A local resource id of 0 marks a real photo. The add tile carries a nonzero
                // drawable id, so it is left out of the JSON.
                if (0 == photoModel.getLocalRes()) {
                    mList.add(photoModel.toMemberPic());
                }
            }

            pics = JSON.toJSONString(mList);
        }

        return pics;
    }

}

/*
 * Shows each society photo as a rounded image together with its like count.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SociatyPhotoModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class PhotoListAdapter extends BaseListAdapter<SociatyPhotoModel>{
    public PhotoListAdapter(Context context, List<SociatyPhotoModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_single_photo, position);
        // The model is read by the raw position; the row sets only the image and the like count,
        // passing getLike_num straight to setText.
        SociatyPhotoModel sociatyPhotoModel = list.get(position);
        viewHolder.setImageRoundUrl(R.id.img,sociatyPhotoModel.getPhoto());
        viewHolder.setText(R.id.tv_count,sociatyPhotoModel.getLike_num());
        return viewHolder.getConvertView();
    }
}

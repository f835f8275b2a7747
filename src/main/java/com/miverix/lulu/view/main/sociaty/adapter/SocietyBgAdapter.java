/*
 * Shows background images loaded through Fresco and marks selected items with a check image.
 * Selection lives in each model's select flag, so the owner changes the flags and rebinds to move
 * the mark.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SocietyBgModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SocietyBgAdapter extends BaseListAdapter<SocietyBgModel> {
    public SocietyBgAdapter(Context context, List<SocietyBgModel> list) {
        super(context, list);
    }
    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.socbg_image, position);
        SimpleDraweeView imageView = viewHolder.getView(R.id.img_socbg);
        ImageView checkImg = viewHolder.getView(R.id.check);
        SocietyBgModel societyBgModel = list.get(position);
        FrescoImageLoader.setImageUrl(societyBgModel.getContext_photo(), imageView);
        // The check image is set on both branches, because a recycled row would otherwise keep an
        // earlier item's mark.
        if (societyBgModel.isSelect()) {
            checkImg.setImageResource(R.mipmap.check_a);
        } else {
            // Resource id 0 clears the ImageView's image.
            checkImg.setImageResource(0);
        }
        return viewHolder.getConvertView();
    }
}

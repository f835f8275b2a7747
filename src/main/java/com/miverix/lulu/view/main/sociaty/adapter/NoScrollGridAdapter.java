/*
 * Shows image URLs in a grid, loading each into its cell. Unless the adapter is built with the
 * flag set to true, tapping a cell opens the image pager with the whole list as a JSON string and
 * the tapped index. With the flag true, no tap listener is attached and the cells are display
 * only.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.sociaty.fragment.ImagePagerFragment;

import java.util.List;

public class NoScrollGridAdapter extends BaseListAdapter<String> {

    private boolean choose;

    public NoScrollGridAdapter(Context context, List<String> list, boolean flg) {
        super(context, list);
        choose = flg;
    }

    public NoScrollGridAdapter(Context context, List<String> list) {
        super(context, list);
        choose = false;
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_img, position);
        SimpleDraweeView imageView = viewHolder.getView(R.id.iv_user_img);
        // choose is fixed for each adapter, so all recycled cells agree on whether they carry a
        // listener.
        if (!choose) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is serialised at tap time, so it reflects the list as it is then;
                    // for two URLs with the second one tapped, the pager gets a two-element JSON
                    // array and index 1.
                    String imageUrls = JSON.toJSONString(list);
                    imageBrower(viewHolder.getPosition(), imageUrls);
                }
            });
        }
        FrescoImageLoader.setImageUrl(list.get(viewHolder.getPosition()), imageView);
        return viewHolder.getConvertView();
    }


    /**
     * 打开图片查看器
     *
     * @param position
     * @param urls2
     */
    protected void imageBrower(int position, String urls2) {
        // The index and the JSON list are passed under these two keys to the pager opened by
        // jumpTo.
        Bundle bundle = new BundleWidth().with("EXTRA_IMAGE_INDEX", position)
                .with("EXTRA_IMAGE_URLS", urls2)
                .get();
        JumpToActivity.jumpTo(mContext, ImagePagerFragment.class, bundle);
    }

}

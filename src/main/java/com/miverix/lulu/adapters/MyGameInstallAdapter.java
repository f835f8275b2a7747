/*
 * Binds each Game in the adapter's list to a reused gift_list_item row: a logo loaded through the
 * shared ImageLoader, the game name as the title, the size with an "M" suffix as the description,
 * and a button that calls Util.launchApk with the game's name. The base class supplies getList,
 * mInflater and mContext, and calls bindView for each position.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class MyGameInstallAdapter extends BaseListAdapter<Game> {

    public MyGameInstallAdapter(Context context, List<Game> list) {
        super(context, list);
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {

        // model is final so that the click listener created below can capture it. Because each
        // bind replaces the listener, a recycled row launches the game it now shows rather than
        // the one it showed before.
        final Game model = getList().get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gift_list_item, parent, false);
        }

        RoundImageView game_image = ViewHolder.get(convertView,
                R.id.iv_logo);

        Button btn_ok = ViewHolder.get(convertView,
                R.id.btn_ok);
        btn_ok.setText("启动");

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.launchApk(model.getGame_cname(), mContext);
            }
        });

        TextView tvTitle = ViewHolder.get(convertView,
                R.id.tv_title);
        tvTitle.setText(model.getGame_cname());

        TextView tvDescript = ViewHolder.get(convertView,
                R.id.tv_descript);
        // The size is appended as is, so a size of 12 shows as "12M".
        tvDescript.setText(model.getGame_size() + "M");


        // When the logo URL is empty, any pending load on this recycled view is cancelled before
        // the image is cleared. This stops an earlier row's image from arriving late and
        // overwriting the blank.
        if (!TextUtils.isEmpty(model.getGame_log())) {
            ImageLoader.getInstance().displayImage(model.getGame_log(),
                    game_image, LuluApplication.getImgDisplay());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(game_image);
            game_image.setImageDrawable(null);
        }

        return convertView;
    }
}

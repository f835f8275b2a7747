/*
 * Binds each Server in the list to a row, inflating server_item only when no view is offered for
 * reuse, then filling the logo, game name, server name and a cut of the server date.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Server;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class ServerAdapter extends BaseListAdapter<Server> {

    private LayoutInflater layoutInflater;

    /**
     * The inflater is fetched once here so bindView does not look it up for every row.
     */
    public ServerAdapter(Context context, List<Server> datas) {
        super(context, datas);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        Server model = getList().get(position);
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.server_item, parent, false);
        }

        RoundImageView iv_logo = ViewHolder.get(convertView, R.id.iv_logo);
        String game_log = model.getGame_log();
        // An empty logo address sets the bundled icon instead, which also replaces any image a
        // recycled row still shows.
        if (!TextUtils.isEmpty(game_log))
            ImageLoader.getInstance().displayImage(game_log, iv_logo, LuluApplication.getImgDisplay());
        else
            iv_logo.setImageResource(R.drawable.ic_logo);

        TextView tv_name = ViewHolder.get(convertView, R.id.post_reply_nick_name);
        tv_name.setText(model.getGame_name());

        TextView tv_info = ViewHolder.get(convertView, R.id.tv_info);
        tv_info.setText(model.getServer_name());

        TextView tv_gameTime = ViewHolder.get(convertView, R.id.tv_gameTime);
        // Keeps characters 5 to 15 of the date; for text shaped like yyyy-MM-dd HH:mm:ss that
        // leaves MM-dd HH:mm, and text shorter than 16 characters makes substring throw.
        tv_gameTime.setText(model.getServer_date().substring(5, 16));

        return convertView;
    }
}

/*
 * Adapts a list of GameInstallInfo entries to game_list_item rows, each with a logo, the game's
 * name and one button whose label and tag depend on whether the game is installed. The caller
 * passes in a single listener that serves every row. That listener does not get the item; it reads
 * the button's tag, which holds the download link for an uninstalled game and the game name for an
 * installed one. Each row's views are cached in the inner ViewHolder, which is stored as the row's
 * tag.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.GameInstallInfo;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

/**
 * 游戏列表
 */
public class MyGameListAdapter extends BaseAdapter {

    List<GameInstallInfo> mList;

    View.OnClickListener mListener;

    Context mContext;
    public MyGameListAdapter(Context mContext,List<GameInstallInfo> mList, View.OnClickListener mListener) {
        this.mList = mList;
        this.mListener = mListener;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The game id string is parsed into the row id, so a non-numeric id throws
        // NumberFormatException.
        return Long.valueOf(mList.get(position).getGame().getGame_id());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GameInstallInfo game = mList.get(position);
        ViewHolder viewHolder;

        // Views are looked up and the shared listener is attached only when a row is inflated.
        // Recycled rows get their views back through the tag, so only the content below is rebound
        // on each call.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.game_list_item, null);

            viewHolder.image = (RoundImageView) convertView.findViewById(R.id.iv_logo);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.btn = (Button) convertView.findViewById(R.id.btn_ok);
            viewHolder.btn.setOnClickListener(mListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(game.getGame().getGame_cname());
        if (!TextUtils.isEmpty(game.getGame().getGame_image())) {
            ImageLoader.getInstance().displayImage(game.getGame().getGame_image(),
                    viewHolder.image, LuluApplication.getImgDisplay());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
        }

        // The tag must be reset on every bind, because a recycled button still holds the previous
        // row's tag and the listener decides what to do from the tag alone.
        if (!game.getIsInstall()) {
            viewHolder.btn.setText("下载");
            viewHolder.btn.setTag(game.getGame().getGame_adown());
        } else {
            viewHolder.btn.setText("启动");
            viewHolder.btn.setTag(game.getGame().getGame_cname());
        }

        return convertView;
    }


    /**
     * Holds the three views of one row and is created once per inflated row.
     */
    class ViewHolder {
        RoundImageView image;

        TextView title;

        Button btn;
    }


}

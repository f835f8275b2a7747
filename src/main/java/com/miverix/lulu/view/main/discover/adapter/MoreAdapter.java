/*
 * Binds each News item into a view_game_news row with its title, time and content, plus an image
 * taken from the first entry of its comma-separated picture list.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class MoreAdapter extends BaseListAdapter<News> {
    public MoreAdapter(Context context, List<News> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.view_game_news, position);
        News news = list.get(viewHolder.getPosition());
        SimpleDraweeView iv_single = viewHolder.getView(R.id.iv_game_news);
        viewHolder.setText(R.id.tv_news_title, news.getTitle())
                .setText(R.id.tv_news_count, news.getTime())
                .setText(R.id.tv_news_msg, news.getContent());
        // Only the first entry is loaded, e.g. "a.jpg,b.jpg" shows a.jpg; a string with no commas
        // splits into itself as the single entry, so any picture string makes the image visible.
        String[] pics = news.getPics().split(",");
        if (pics != null && pics.length >= 1) {
            iv_single.setVisibility(View.VISIBLE);
            FrescoImageLoader.setImageUrl(pics[0], iv_single);
        }
        return viewHolder.getConvertView();
    }
}

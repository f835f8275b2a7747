/*
 * Binds NewsType entries into item_news_top rows, coloring the chosen entry's name text_blue and
 * every other name dark_text_gray.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NewsType;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class NewsTopAdapter extends BaseListAdapter<NewsType> {
    public NewsTopAdapter(Context context, List<NewsType> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_news_top, position);
        NewsType newsType = list.get(viewHolder.getPosition());
        TextView textView = viewHolder.getView(R.id.type_name_tv);
        // The color is set on every bind, so a recycled row takes the color of the entry it now
        // shows.
        textView.setTextColor(mContext.getResources().getColor(newsType.isChoose() ? R.color.text_blue : R.color.dark_text_gray));
        viewHolder.setText(R.id.type_name_tv, newsType.getName());
        return viewHolder.getConvertView();
    }

    /**
     * Clears the chosen flag on every entry without calling notifyDataSetChanged, so visible rows
     * keep their colors until they are bound again.
     */
    public void setAllNoChoose() {
        for (NewsType t : list) {
            t.setIsChoose(false);
        }
    }
}

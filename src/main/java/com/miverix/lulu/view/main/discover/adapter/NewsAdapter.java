/*
 * Binds News items into item_infomation rows with title, time and type name, showing either one
 * picture or a strip of up to three pictures taken from the item's picture string.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class NewsAdapter extends BaseListAdapter<News> {
    /**
     * Shared by all rows, but each bind refills the three slots with the current row's image views
     * before using them, so no row's views carry over to another.
     */
    private SimpleDraweeView[] IMGuRL = new SimpleDraweeView[3];

    public NewsAdapter(Context context, List<News> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_infomation, position);
        News news = list.get(viewHolder.getPosition());
        SimpleDraweeView iv_single = viewHolder.getView(R.id.iv_single);
        viewHolder.setText(R.id.new_title, news.getTitle())
                .setText(R.id.tv_time, news.getTime())
                .setText(R.id.tv_common, news.getTypename());
        LinearLayout moreLl = viewHolder.getView(R.id.pics);
        // Only a string containing a comma is split; one without a comma, including an empty one,
        // goes whole to the single image view in the else branch.
        if (!TextUtils.isEmpty(news.getPics())&&news.getPics().contains(",")) {
            String[] pics = news.getPics().split(",");
            // A trailing comma still yields one entry, e.g. "a.jpg," splits into just "a.jpg"
            // because String.split drops trailing empty strings.
            if (pics != null && pics.length == 1) {
                iv_single.setVisibility(View.VISIBLE);
                moreLl.setVisibility(View.GONE);
                FrescoImageLoader.setImageUrl(pics[0], iv_single);
            }
            // E.g. "a,b" shows pic1 and pic2 and hides pic3, while "a,b,c,d" fills all three slots
            // and leaves d out.
            if (pics != null && pics.length > 1) {
                iv_single.setVisibility(View.GONE);
                moreLl.setVisibility(View.VISIBLE);
                IMGuRL[0] = viewHolder.getView(R.id.pic1);
                IMGuRL[1] = viewHolder.getView(R.id.pic2);
                IMGuRL[2] = viewHolder.getView(R.id.pic3);
                // only as many pictures as there are image slots
                for (int i = 0; i < IMGuRL.length; i++) {
                    if (i >= pics.length) {
                        IMGuRL[i].setVisibility(View.GONE);
                        continue;
                    }
                    IMGuRL[i].setVisibility(View.VISIBLE);
                    FrescoImageLoader.setImageUrl(pics[i], IMGuRL[i]);
                }
            }
        } else {
            iv_single.setVisibility(View.VISIBLE);
            moreLl.setVisibility(View.GONE);
            FrescoImageLoader.setImageUrl(news.getPics(), iv_single);
        }
        return viewHolder.getConvertView();
    }

}

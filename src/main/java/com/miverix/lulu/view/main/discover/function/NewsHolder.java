/*
 * Keeps the image, title, message and count views of one news row, bound from the given row view
 * by ButterKnife when the holder is built.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class NewsHolder {

    @InjectView(R.id.iv_game_news)
    SimpleDraweeView newsIcon;
    @InjectView(R.id.tv_news_title)
    TextView newsTitle;
    @InjectView(R.id.tv_news_msg)
    TextView newsMsg;
    @InjectView(R.id.tv_news_count)
    TextView newsCount;

    public NewsHolder(View view) {
        ButterKnife.inject(this,view);
    }

}

/*
 * Binds a news row's image, title, message and count views to the holder's fields, failing with
 * the quoted field name when one is missing, and nulls all four on reset.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class NewsHolder$$ViewInjector implements ButterKnife.Injector<NewsHolder> {
  @Override public void inject(final ButterKnife.Finder finder, final NewsHolder target, Object source) {
    View view;
    // Each lookup is cast to the field's declared type, so the layout's views must be a
    // SimpleDraweeView and TextViews.
    view = finder.findRequiredView(source, R.id.iv_game_news, "field 'newsIcon'");
    target.newsIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'newsTitle'");
    target.newsTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_news_msg, "field 'newsMsg'");
    target.newsMsg = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_news_count, "field 'newsCount'");
    target.newsCount = (TextView) view;
  }

  @Override public void reset(NewsHolder target) {
    target.newsIcon = null;
    target.newsTitle = null;
    target.newsMsg = null;
    target.newsCount = null;
  }
}

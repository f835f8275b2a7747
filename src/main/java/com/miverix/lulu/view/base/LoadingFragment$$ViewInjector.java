/*
 * Binds LoadingFragment's content text view on inject and nulls it on reset. findRequiredView
 * fails, naming field mTvContent, if the layout has no tv_content.
 */
package com.miverix.lulu.view.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class LoadingFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.base.LoadingFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.base.LoadingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
  }

  @Override public void reset(com.miverix.lulu.view.base.LoadingFragment target) {
    target.mTvContent = null;
  }
}

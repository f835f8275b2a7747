/*
 * Binds a news fragment's type bar and back button after first running the AbsPullRefreshFragment
 * injector, so inherited fields are set before this class's own. reset follows the same order.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;
import com.miverix.lulu.view.widget.HorizontalListView;

public class NewsFragment$$ViewInjector implements ButterKnife.Injector<NewsFragment> {
  @Override public void inject(final ButterKnife.Finder finder, final NewsFragment target, Object source) {
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title_top, "field 'mHorListView'");
    target.mHorListView = (HorizontalListView) view;
    // The back view has no field and is looked up only to route its debounced clicks to closeThis.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'closeThis'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeThis();
        }
      });
  }

  @Override public void reset(NewsFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.mHorListView = null;
  }
}

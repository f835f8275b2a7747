/*
 * Binds the three LinearLayouts and the one ImageView of a ForumHeaderHolder from source and nulls
 * them in reset. A missing id, or a view of another class, stops inject with the quoted field
 * name.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ForumHeaderHolder$$ViewInjector<T extends ForumHeaderHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361966, "field 'topOne'");
    target.topOne = finder.castView(view, 2131361966, "field 'topOne'");
    view = finder.findRequiredView(source, 2131361968, "field 'topTow'");
    target.topTow = finder.castView(view, 2131361968, "field 'topTow'");
    view = finder.findRequiredView(source, 2131361965, "field 'describe'");
    target.describe = finder.castView(view, 2131361965, "field 'describe'");
    view = finder.findRequiredView(source, 2131361970, "field 'topThree'");
    target.topThree = finder.castView(view, 2131361970, "field 'topThree'");
  }

  @Override public void reset(T target) {
    target.topOne = null;
    target.topTow = null;
    target.describe = null;
    target.topThree = null;
  }
}

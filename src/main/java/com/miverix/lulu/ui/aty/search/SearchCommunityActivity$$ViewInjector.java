/*
 * Binds seven fields of a SearchCommunityActivity, looking each id up as a required view and
 * casting it to the field's type. The clear view is both a field and a click source, and it is
 * wired to a ClearClickListener built with this injector and the target. reset nulls the same
 * seven fields and leaves the click listener on its view.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchCommunityActivity$$ViewInjector<T extends SearchCommunityActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362285, "field 'search_community_hot_search'");
    target.search_community_hot_search = finder.castView(view, 2131362285, "field 'search_community_hot_search'");
    view = finder.findRequiredView(source, 2131362283, "field 'mLayout'");
    target.mLayout = finder.castView(view, 2131362283, "field 'mLayout'");
    view = finder.findRequiredView(source, 2131362286, "field 'search_community_hot_ll'");
    target.search_community_hot_ll = finder.castView(view, 2131362286, "field 'search_community_hot_ll'");
    view = finder.findRequiredView(source, 2131362284, "field 'search_community_ll'");
    target.search_community_ll = finder.castView(view, 2131362284, "field 'search_community_ll'");
    // The description names both bindings, so a missing view reports the field and the method
    // together.
    view = finder.findRequiredView(source, 2131362288, "field 'search_community_clear' and method 'clearListen'");
    target.search_community_clear = finder.castView(view, 2131362288, "field 'search_community_clear'");
    view.setOnClickListener(new ClearClickListener(this, target));
    // The target field's type decides the cast, here ListViewForScrollView.
    view = finder.findRequiredView(source, 2131362287, "field 'mListView'");
    target.mListView = finder.castView(view, 2131362287, "field 'mListView'");
    view = finder.findRequiredView(source, 2131361897, "field 'mainContains'");
    target.mainContains = finder.castView(view, 2131361897, "field 'mainContains'");
  }

  @Override public void reset(T target) {
    target.search_community_hot_search = null;
    target.mLayout = null;
    target.search_community_hot_ll = null;
    target.search_community_ll = null;
    target.search_community_clear = null;
    target.mListView = null;
    target.mainContains = null;
  }
}

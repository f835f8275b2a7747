/*
 * Binds three fields of a SearchActivity and attaches click listeners for its five click handlers,
 * each listener built with this injector and the target. The main container is both a field and a
 * click source, so it is cast first and then given a ParentClickListener. reset nulls the three
 * fields and leaves every listener in place.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362279, "field 'll_search'");
    target.ll_search = finder.castView(view, 2131362279, "field 'll_search'");
    view = finder.findRequiredView(source, 2131361972, "field 'mainContainer' and method 'parentClick'");
    target.mainContainer = finder.castView(view, 2131361972, "field 'mainContainer'");
    view.setOnClickListener(new ParentClickListener(this, target));
    view = finder.findRequiredView(source, 2131362968, "field 'etKey'");
    target.etKey = finder.castView(view, 2131362968, "field 'etKey'");
    // Views bound only for clicks get no field, so reset never touches them.
    view = finder.findRequiredView(source, 2131362280, "method 'userClick'");
    view.setOnClickListener(new UserClickListener(this, target));
    view = finder.findRequiredView(source, 2131362282, "method 'giftClick'");
    view.setOnClickListener(new GiftClickListener(this, target));
    view = finder.findRequiredView(source, 2131362281, "method 'guildClick'");
    view.setOnClickListener(new GuildClickListener(this, target));
    view = finder.findRequiredView(source, 2131361910, "method 'backClick'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.ll_search = null;
    target.mainContainer = null;
    target.etKey = null;
  }
}

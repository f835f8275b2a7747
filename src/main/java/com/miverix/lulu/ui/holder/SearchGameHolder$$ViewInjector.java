/*
 * Sets SearchGameHolder's three view fields from the ids sociaty_count, game_icon and game_cname.
 * It fails with an error naming the field if a view is missing or of the wrong type, and reset
 * nulls the fields again.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SearchGameHolder$$ViewInjector<T extends SearchGameHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.sociatyCount = finder.castView(finder.findRequiredView(source, R.id.sociaty_count, "field 'sociatyCount'"), R.id.sociaty_count, "field 'sociatyCount'");
    target.gameIcon = finder.castView(finder.findRequiredView(source, R.id.game_icon, "field 'gameIcon'"), R.id.game_icon, "field 'gameIcon'");
    target.gameCname = finder.castView(finder.findRequiredView(source, R.id.game_cname, "field 'gameCname'"), R.id.game_cname, "field 'gameCname'");
  }

  @Override public void reset(T target) {
    target.sociatyCount = null;
    target.gameIcon = null;
    target.gameCname = null;
  }
}

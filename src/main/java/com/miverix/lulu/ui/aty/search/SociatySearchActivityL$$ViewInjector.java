/*
 * Binds SociatySearchActivityL's ten view fields through the ButterKnife Finder: the result grid,
 * two title views, the middle layout, the search button, the three type buttons, the clear icon
 * and the edit text. No listeners are attached here; the activity sets its click and text
 * listeners in onCreate. Every lookup is required, so inject fails on a layout missing any of
 * them. reset nulls all ten fields.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SociatySearchActivityL$$ViewInjector<T extends SociatySearchActivityL> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362375, "field 'mFirstResult'");
    target.mFirstResult = finder.castView(view, 2131362375, "field 'mFirstResult'");
    view = finder.findRequiredView(source, 2131362371, "field 'searchTitleDeful'");
    target.searchTitleDeful = finder.castView(view, 2131362371, "field 'searchTitleDeful'");
    view = finder.findRequiredView(source, 2131362159, "field 'middle'");
    target.middle = finder.castView(view, 2131362159, "field 'middle'");
    // searchButton and searchClear get their click listeners in the activity's onCreate, not here.
    view = finder.findRequiredView(source, 2131363038, "field 'searchButton'");
    target.searchButton = finder.castView(view, 2131363038, "field 'searchButton'");
    // The three type buttons are only bound here; buttonClick compares a clicked view's id against
    // them.
    view = finder.findRequiredView(source, 2131362367, "field 'searchId'");
    target.searchId = finder.castView(view, 2131362367, "field 'searchId'");
    view = finder.findRequiredView(source, 2131363037, "field 'searchClear'");
    target.searchClear = finder.castView(view, 2131363037, "field 'searchClear'");
    view = finder.findRequiredView(source, 2131362368, "field 'searchName'");
    target.searchName = finder.castView(view, 2131362368, "field 'searchName'");
    view = finder.findRequiredView(source, 2131362369, "field 'searchGame'");
    target.searchGame = finder.castView(view, 2131362369, "field 'searchGame'");
    view = finder.findRequiredView(source, 2131362372, "field 'searchTitle'");
    target.searchTitle = finder.castView(view, 2131362372, "field 'searchTitle'");
    // The edit text is bound as searchContent; the activity changes its input type and hint for
    // each search mode.
    view = finder.findRequiredView(source, 2131363036, "field 'searchContent'");
    target.searchContent = finder.castView(view, 2131363036, "field 'searchContent'");
  }

  @Override public void reset(T target) {
    target.mFirstResult = null;
    target.searchTitleDeful = null;
    target.middle = null;
    target.searchButton = null;
    target.searchId = null;
    target.searchClear = null;
    target.searchName = null;
    target.searchGame = null;
    target.searchTitle = null;
    target.searchContent = null;
  }
}

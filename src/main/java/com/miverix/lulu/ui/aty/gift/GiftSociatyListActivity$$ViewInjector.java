/*
 * Binds the two required view groups of GiftSociatyListActivity from the inflated source by
 * numeric id and casts each to its field type. reset sets both fields back to null, so the
 * activity keeps no view references after it runs.
 */
package com.miverix.lulu.ui.aty.gift;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GiftSociatyListActivity$$ViewInjector<T extends GiftSociatyListActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        target.search_top = finder.castView(finder.findRequiredView(
            source, 2131362299, "field 'search_top'"), 2131362299, "field 'search_top'");
        target.middle = finder.castView(finder.findRequiredView(
            source, 2131362166, "field 'middle'"), 2131362166, "field 'middle'");
    }

    @Override public void reset(T target) {
        target.search_top = null;
        target.middle = null;
    }
}

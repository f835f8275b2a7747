/*
 * Binds the link edit screen's content root, top button group and title row from its layout in
 * inject and sets all three to null in reset. findRequiredView fails when any of the root,
 * top_panel_group or titles ids is missing.
 */
package com.miverix.lulu.ui.aty.sociaty;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyGameLinkEditActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.sociaty.SociatyGameLinkEditActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        target.mContent = finder.castView(finder.findRequiredView(source, R.id.root, "field 'mContent'"), R.id.root, "field 'mContent'");
        target.mButtonGroup = finder.castView(finder.findRequiredView(source, R.id.top_panel_group, "field 'mButtonGroup'"), R.id.top_panel_group, "field 'mButtonGroup'");
        target.titles = finder.castView(finder.findRequiredView(source, R.id.titles, "field 'titles'"), R.id.titles, "field 'titles'");
    }

    @Override public void reset(T target) {
        target.mContent = null;
        target.mButtonGroup = null;
        target.titles = null;
    }
}

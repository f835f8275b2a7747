/*
 * Binds two views of an ExperimentWeb: inject finds each required view by its numeric id, casts it
 * to the field's type and stores it in middleTitle and sss; reset sets both fields back to null.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.view.View;

import butterknife.ButterKnife;

public class ExperimentWeb$$ViewInjector<T extends ExperimentWeb>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131361882, "field 'middleTitle'");
        target.middleTitle = finder.castView(view, 2131361882, "field 'middleTitle'");
        view = finder.findRequiredView(source, 2131362428, "field 'sss'");
        target.sss = finder.castView(view, 2131362428, "field 'sss'");
    }

    @Override public void reset(T target) {
        target.middleTitle = null;
        target.sss = null;
    }
}

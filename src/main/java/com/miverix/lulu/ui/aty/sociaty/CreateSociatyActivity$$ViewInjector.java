/*
 * Connects CreateSociatyActivity to its layout: five required views are looked up by numeric id
 * and stored in the activity's fields, and two more views get click listeners that forward to
 * addGameClick and createSociaty. reset nulls only the five fields; the listeners stay on their
 * views.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import butterknife.ButterKnife;

public class CreateSociatyActivity$$ViewInjector<T extends CreateSociatyActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131361979, "field 'switcher'");
        target.switcher = finder.castView(view, 2131361979, "field 'switcher'");
        view = finder.findRequiredView(source, 2131361980, "field 'mSociatyInterestGameCount'");
        target.mSociatyInterestGameCount = finder.castView(view, 2131361980, "field 'mSociatyInterestGameCount'");
        view = finder.findRequiredView(source, 2131361975, "field 'mSociatyName'");
        target.mSociatyName = finder.castView(view, 2131361975, "field 'mSociatyName'");
        view = finder.findRequiredView(source, 2131361981, "field 'mGridView'");
        target.mGridView = finder.castView(view, 2131361981, "field 'mGridView'");
        view = finder.findRequiredView(source, 2131361977, "field 'mSociatyNotice'");
        target.mSociatyNotice = finder.castView(view, 2131361977, "field 'mSociatyNotice'");
        // The two clickable views are looked up only to attach listeners, so no field keeps them;
        // each listener is built from this injector and the target activity.
        view = finder.findRequiredView(source, 2131361982, "method 'addGameClick'");
        view.setOnClickListener(
                new AddGameClickListener(this, target)
            );
        view = finder.findRequiredView(source, 2131361983, "method 'createSociaty'");
        view.setOnClickListener(
                new CreateSociatyClickListener(this, target)
            );
    }

    @Override public void reset(T target) {
        target.switcher = null;
        target.mSociatyInterestGameCount = null;
        target.mSociatyName = null;
        target.mGridView = null;
        target.mSociatyNotice = null;
    }
}

/*
 * Binds LaunchActivity's view pager, image view and indicator dot layout from the source view.
 * Each lookup fails with the field's name if the view is missing. reset sets all three fields back
 * to null.
 */
package com.miverix.lulu.ui.aty.launch;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class LaunchActivity$$ViewInjector<T extends LaunchActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.vp = finder.castView(finder.findRequiredView(source, R.id.vpager, "field 'vp'"), R.id.vpager, "field 'vp'");
        target.iv_view = finder.castView(finder.findRequiredView(source, R.id.iv_usher_load, "field 'iv_view'"), R.id.iv_usher_load, "field 'iv_view'");
        target.ll = finder.castView(finder.findRequiredView(source, R.id.dotLayout, "field 'll'"), R.id.dotLayout, "field 'll'");
    }

    @Override
    public void reset(T target) {
        target.vp = null;
        target.iv_view = null;
        target.ll = null;
    }
}

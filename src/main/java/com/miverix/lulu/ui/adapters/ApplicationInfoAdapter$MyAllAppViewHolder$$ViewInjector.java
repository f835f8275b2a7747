/*
 * Finds five required views in an application row (the label, icon, choose_ll layout, check box
 * and package name) and assigns each to the matching MyAllAppViewHolder field through
 * ButterKnife's Finder; reset sets all five back to null.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class ApplicationInfoAdapter$MyAllAppViewHolder$$ViewInjector<T extends ApplicationInfoAdapter.MyAllAppViewHolder> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if its id is missing, and castView fails if the view found is not of
        // the field's type, so the row layout and the holder's field types must stay in step.
        view = finder.findRequiredView(source, R.id.tv_app_label, "field 'tvAppLabel'");
        target.tvAppLabel = finder.castView(view, R.id.tv_app_label, "field 'tvAppLabel'");
        view = finder.findRequiredView(source, R.id.app_icon, "field 'appIcon'");
        target.appIcon = finder.castView(view, R.id.app_icon, "field 'appIcon'");
        view = finder.findRequiredView(source, R.id.choose_ll, "field 'choose_ll'");
        target.choose_ll = finder.castView(view, R.id.choose_ll, "field 'choose_ll'");
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.tv_pkgName, "field 'tvPkgName'");
        target.tvPkgName = finder.castView(view, R.id.tv_pkgName, "field 'tvPkgName'");
    }

    @Override public void reset(T target) {
        target.tvAppLabel = null;
        target.appIcon = null;
        target.choose_ll = null;
        target.checkBox = null;
        target.tvPkgName = null;
    }
}

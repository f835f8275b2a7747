/*
 * Binds the link field, button, logo and name of a link-editing row holder to views in a row
 * layout, and clears them again. Three ids come from the platform's android.R and the logo id
 * comes from the app's R. reset nulls all four fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyGameLinkEditAdapter$SociatyGameLinkEditHolder$$ViewInjector<T extends SociatyGameLinkEditAdapter.SociatyGameLinkEditHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the finder fail, with the quoted text naming the field.
    view = finder.findRequiredView(source, android.R.id.edit, "field 'link'");
    target.link = finder.castView(view, android.R.id.edit, "field 'link'");
    view = finder.findRequiredView(source, android.R.id.button1, "field 'button'");
    target.button = finder.castView(view, android.R.id.button1, "field 'button'");
    view = finder.findRequiredView(source, R.id.image, "field 'head'");
    target.head = finder.castView(view, R.id.image, "field 'head'");
    view = finder.findRequiredView(source, android.R.id.title, "field 'name'");
    target.name = finder.castView(view, android.R.id.title, "field 'name'");
  }

  @Override public void reset(T target) {
    target.link = null;
    target.button = null;
    target.head = null;
    target.name = null;
  }
}

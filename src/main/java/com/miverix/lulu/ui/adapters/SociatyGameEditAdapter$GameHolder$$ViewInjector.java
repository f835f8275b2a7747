/*
 * Binds the four view fields of a game row holder to views in a row layout, and clears them again.
 * inject finds each required view by resource id in source, casts it to the field's type and
 * assigns it. reset sets the same four fields back to null, so the holder no longer refers to
 * those views.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyGameEditAdapter$GameHolder$$ViewInjector<T extends SociatyGameEditAdapter.GameHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is absent from source the finder fails, and the text
    // names the field in its error.
    view = finder.findRequiredView(source, R.id.join, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.join, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'game_name'");
    target.game_name = finder.castView(view, R.id.title, "field 'game_name'");
    view = finder.findRequiredView(source, R.id.image, "field 'game_logo'");
    target.game_logo = finder.castView(view, R.id.image, "field 'game_logo'");
    view = finder.findRequiredView(source, R.id.edit, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.edit, "field 'checkBox'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.game_name = null;
    target.game_logo = null;
    target.checkBox = null;
  }
}

/*
 * Binds SociatyListByGame's rootView field to the view with id root_view. Injection fails with the
 * field name if that view is missing, and reset clears the field.
 */
package com.miverix.lulu.ui.aty.sociaty;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

/**
 * Assigns `rootView`; reset puts it back to null.
 */
public class SociatyListByGame$$ViewInjector<T extends SociatyListByGame> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'");
  }

  @Override public void reset(T target) {
    target.rootView = null;
  }
}

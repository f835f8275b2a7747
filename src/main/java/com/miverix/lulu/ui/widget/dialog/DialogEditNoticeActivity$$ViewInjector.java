/*
 * Binds DialogEditNoticeActivity's title text view and list view into its title and listView
 * fields. No click listeners are attached here because the target sets its own item-click listener
 * in onCreate, and reset clears both fields.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class DialogEditNoticeActivity$$ViewInjector<T extends DialogEditNoticeActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, 2131361845, "field 'title'");
      target.title = finder.castView(view, 2131361845, "field 'title'");
      view = finder.findRequiredView(source, 2131362823, "field 'listView'");
      target.listView = finder.castView(view, 2131362823, "field 'listView'");
    }

    @Override public void reset(T target) {
      target.title = null;
      target.listView = null;
    }
}

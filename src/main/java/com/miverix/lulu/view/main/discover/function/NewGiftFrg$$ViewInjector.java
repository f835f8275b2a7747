/*
 * Binds the ll_empty view of a gift list fragment to its emptyView field, failing with the quoted
 * field name if the view is absent, and clears it on reset.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class NewGiftFrg$$ViewInjector implements ButterKnife.Injector<NewGiftFrg> {
  @Override public void inject(final ButterKnife.Finder finder, final NewGiftFrg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'emptyView'");
    target.emptyView = (TextView) view;
  }

  @Override public void reset(NewGiftFrg target) {
    target.emptyView = null;
  }
}

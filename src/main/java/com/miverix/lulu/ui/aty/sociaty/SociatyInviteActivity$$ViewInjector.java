/*
 * Binds SociatyInviteActivity's mainContainer field and wires the ok and cancel buttons to okClick
 * and cancelClick through DebouncingOnClickListener, which drops repeat clicks that come too close
 * together. Each lookup requires its view and names the field or method in its failure message.
 * reset clears only mainContainer, and the click listeners stay on the views.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class SociatyInviteActivity$$ViewInjector<T extends SociatyInviteActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mainContainer = finder.castView(finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'"), R.id.main_container, "field 'mainContainer'");
    View view;
    view = finder.findRequiredView(source, R.id.ok_btn, "method 'okClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.okClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'cancelClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mainContainer = null;
  }
}

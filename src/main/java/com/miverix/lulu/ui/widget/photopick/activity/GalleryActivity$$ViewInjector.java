/*
 * Binds the send, back and delete buttons of a GalleryActivity target by looking up each required
 * view through the finder and casting it into the matching field, while reset clears those same
 * three fields again.
 */
package com.miverix.lulu.ui.widget.photopick.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GalleryActivity$$ViewInjector<T extends GalleryActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362849, "field 'send_bt'");
    target.send_bt = finder.castView(view, 2131362849, "field 'send_bt'");
    view = finder.findRequiredView(source, 2131362847, "field 'back_bt'");
    target.back_bt = finder.castView(view, 2131362847, "field 'back_bt'");
    view = finder.findRequiredView(source, 2131362848, "field 'del_bt'");
    target.del_bt = finder.castView(view, 2131362848, "field 'del_bt'");
  }

  /**
   * Nulls every field set by inject, so the target no longer holds references to the views.
   */
  @Override public void reset(T target) {
    target.send_bt = null;
    target.back_bt = null;
    target.del_bt = null;
  }
}

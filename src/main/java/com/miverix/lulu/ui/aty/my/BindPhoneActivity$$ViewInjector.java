/*
 * Binds six view fields of a BindPhoneActivity by R.id, attaches click listeners to two views, and
 * nulls the fields in reset. The get_code view is stored in getCode and also given a
 * TypeTwoHandler listener. The start_bind view is not stored and only gets a PushHandler listener.
 * Both listeners are built from this injector and the target.
 */
package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class BindPhoneActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.my.BindPhoneActivity> implements Injector<T> {

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_msg, "field 'showMsg'");
    target.showMsg = finder.castView(view, R.id.show_msg, "field 'showMsg'");
    // The description names both a field and a method because this one view serves as each.
    // findRequiredView uses the description to report a missing view.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'getCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view.setOnClickListener(new TypeTwoHandler(this, target));
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.show_phone, "field 'showPhone'");
    target.showPhone = finder.castView(view, R.id.show_phone, "field 'showPhone'");
    view = finder.findRequiredView(source, R.id.user_code, "field 'userCode'");
    target.userCode = finder.castView(view, R.id.user_code, "field 'userCode'");
    view = finder.findRequiredView(source, R.id.middleContain, "field 'middleContain'");
    target.middleContain = finder.castView(view, R.id.middleContain, "field 'middleContain'");
    // start_bind has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.start_bind, "method 'startBind'");
    view.setOnClickListener(new PushHandler(this, target));
  }

  /**
   * Only fields are nulled here. The click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.showMsg = null;
    target.getCode = null;
    target.userPhone = null;
    target.showPhone = null;
    target.userCode = null;
    target.middleContain = null;
  }
}

/*
 * Binds MyInfoFragment2's four text fields by id, with no click handling, and reset clears the
 * same four fields. tvId is bound through the id frg_my_info1_tv_id. The layout searched must
 * therefore contain that id as well as the three frg_my_info2 ids, or the required lookup fails.
 */
package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class MyInfoFragment2$$ViewInjector<T extends MyInfoFragment2> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_my_info2_tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.frg_my_info2_tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.frg_my_info2_tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.frg_my_info2_tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.frg_my_info2_tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.frg_my_info2_tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.frg_my_info1_tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.frg_my_info1_tv_id, "field 'tvId'");
  }

  @Override public void reset(T target) {
    target.tvSex = null;
    target.tvSign = null;
    target.tvBirthday = null;
    target.tvId = null;
  }
}

/*
 * Binds the six privacy switches of PrivateSettingFragment from its layout and routes taps on four
 * of them to its onCheckedChanged(View). inject looks up each view by id in the source, casts it
 * to SwitchButton and stores it in the matching fragment field, and reset clears those same six
 * fields. The voice and shake switches get no listener here; the fragment attaches checked-change
 * listeners to them itself.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.SwitchButton;

public class PrivateSettingFragment$$ViewInjector implements ButterKnife.Injector<PrivateSettingFragment> {
  @Override public void inject(ButterKnife.Finder finder, final PrivateSettingFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every one of these ids.
    view = finder.findRequiredView(source, R.id.aty_Private_Voice_Sb, "field 'aty_Private_Voice_Sb'");
    target.aty_Private_Voice_Sb = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.aty_Private_Shake_Sb, "field 'aty_Private_Shake_Sb'");
    target.aty_Private_Shake_Sb = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.aty_Private_Refuse_Sb, "field 'aty_Private_Refuse_Sb' and method 'onCheckedChanged'");
    target.aty_Private_Refuse_Sb = (SwitchButton) view;
    // A click listener rather than a checked-change listener, so only user taps reach
    // onCheckedChanged and the setChecked calls made while settings load post nothing to the
    // server; the debouncing listener drops repeated taps that arrive before it re-enables itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCheckedChanged(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.aty_Private_Check_Sb, "field 'aty_Private_Check_Sb' and method 'onCheckedChanged'");
    target.aty_Private_Check_Sb = (SwitchButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCheckedChanged(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.aty_Private_Trends_Sb, "field 'aty_Private_Trends_Sb' and method 'onCheckedChanged'");
    target.aty_Private_Trends_Sb = (SwitchButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCheckedChanged(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.aty_Private_Album_Sb, "field 'aty_Private_Album_Sb' and method 'onCheckedChanged'");
    target.aty_Private_Album_Sb = (SwitchButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCheckedChanged(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay on the views.
   */
  @Override public void reset(PrivateSettingFragment target) {
    target.aty_Private_Voice_Sb = null;
    target.aty_Private_Shake_Sb = null;
    target.aty_Private_Refuse_Sb = null;
    target.aty_Private_Check_Sb = null;
    target.aty_Private_Trends_Sb = null;
    target.aty_Private_Album_Sb = null;
  }
}

/*
 * Binds the eight views of DiscussInfoFragment: inject finds each view in the source by its id,
 * casts it and assigns it to the matching field, and reset sets the same eight fields back to
 * null.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.NoScrollGridView;
import com.miverix.lulu.view.widget.SwitchButton;

public class DiscussInfoFragment$$ViewInjector implements ButterKnife.Injector<DiscussInfoFragment> {
  /**
   * Each lookup is required, so a missing id ends injection with a failure, and the quoted text
   * names the field in that failure. Each cast must match the widget type the layout uses for that
   * id.
   */
  @Override public void inject(ButterKnife.Finder finder, final DiscussInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_discuss_members, "field 'mGvMembers'");
    target.mGvMembers = (NoScrollGridView) view;
    view = finder.findRequiredView(source, R.id.btn_discuss_exit, "field 'mBtnExit'");
    target.mBtnExit = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_discuss_report, "field 'mTxtReport'");
    target.mTxtReport = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discuss_memberscount, "field 'mTxtDiscussCount'");
    target.mTxtDiscussCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.sb_discuss_intop, "field 'mSbInTop'");
    target.mSbInTop = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.sb_discuss_disturb, "field 'mSbDisturb'");
    target.mSbDisturb = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.tv_discuss_name, "field 'mDiscussName'");
    target.mDiscussName = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_discuss_setname, "field 'mLvSetName'");
    target.mLvSetName = (LinearLayout) view;
  }

  /**
   * Clears every field that inject sets, the same eight in the same order, so the target keeps no
   * view references.
   */
  @Override public void reset(DiscussInfoFragment target) {
    target.mGvMembers = null;
    target.mBtnExit = null;
    target.mTxtReport = null;
    target.mTxtDiscussCount = null;
    target.mSbInTop = null;
    target.mSbDisturb = null;
    target.mDiscussName = null;
    target.mLvSetName = null;
  }
}

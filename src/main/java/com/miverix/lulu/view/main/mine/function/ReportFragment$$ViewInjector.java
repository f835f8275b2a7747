/*
 * Binds ReportFragment's views. The reason RadioGroup, its six RadioButtons and the note EditText
 * are looked up as required views by id and cast to their field types, and the report button gets
 * a click listener that calls ReportListen. reset nulls the eight bound fields.
 */
package com.miverix.lulu.view.main.mine.function;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class ReportFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.mine.function.ReportFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.mine.function.ReportFragment target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field name if the layout lacks the id, so a
    // missing id is reported against the field it feeds.
    view = finder.findRequiredView(source, R.id.rg, "field 'mGroup'");
    target.mGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.reason_sex, "field 'reasonSex'");
    target.reasonSex = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.reason_ad, "field 'reasonAd'");
    target.reasonAd = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.reason_rubbish, "field 'reasonRubbish'");
    target.reasonRubbish = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.reason_harass, "field 'reasonHarass'");
    target.reasonHarass = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.reason_reaction, "field 'reasonReaction'");
    target.reasonReaction = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.reason_other, "field 'reasonOther'");
    target.reasonOther = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.et_report_reason, "field 'etReportReason'");
    target.etReportReason = (EditText) view;
    // The button is not kept in a field; its debouncing listener ignores rapid repeat clicks, so a
    // quick double tap calls ReportListen once.
    view = finder.findRequiredView(source, R.id.btn_report, "method 'ReportListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ReportListen();
        }
      });
  }

  /**
   * Only the fields are cleared; the listener set on the report button stays in place.
   */
  @Override public void reset(com.miverix.lulu.view.main.mine.function.ReportFragment target) {
    target.mGroup = null;
    target.reasonSex = null;
    target.reasonAd = null;
    target.reasonRubbish = null;
    target.reasonHarass = null;
    target.reasonReaction = null;
    target.reasonOther = null;
    target.etReportReason = null;
  }
}

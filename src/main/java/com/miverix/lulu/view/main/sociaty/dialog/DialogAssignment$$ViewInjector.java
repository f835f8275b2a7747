/*
 * Binds the password field of the assignment dialog and routes the close, confirm and clear
 * buttons to the dialog's handler methods. inject runs against the inflated layout, and reset
 * clears only the field reference.
 */
package com.miverix.lulu.view.main.sociaty.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class DialogAssignment$$ViewInjector implements ButterKnife.Injector<DialogAssignment> {
  @Override public void inject(ButterKnife.Finder finder, final DialogAssignment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so every id looked up here must exist there.
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_close, "method 'closeClick'");
    // DebouncingOnClickListener ignores further clicks while one is being handled, so a fast
    // double tap on confirm triggers okClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.closeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'okClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.okClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'clearClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearClick();
        }
      });
  }

  /**
   * Only the field reference is dropped; the click listeners stay attached to their views.
   */
  @Override public void reset(DialogAssignment target) {
    target.etPwd = null;
  }
}

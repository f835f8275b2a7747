/*
 * Binds the views and click handlers of EditContextFragment. inject looks up each required view by
 * id and assigns it to the matching field of the fragment. It sets debounced click listeners on
 * the add-image view and the approve button, and both listeners route to target.onClick. reset
 * nulls the same eight fields.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class EditContextFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.message.fragment.EditContextFragment> {
  /**
   * findRequiredView is given a description of each field for its error message when the id is not
   * found in source.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.message.fragment.EditContextFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_context, "field 'mContent'");
    target.mContent = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = (com.facebook.drawee.view.SimpleDraweeView) view;
    // A debounced listener keeps rapid repeat taps from calling onClick several times.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_approve, "field 'btnApprove' and method 'onClick'");
    target.btnApprove = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content_length, "field 'mContentLength'");
    target.mContentLength = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lay_approve, "field 'layApprove'");
    target.layApprove = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_complete_info, "field 'tvCompleteInfo'");
    target.tvCompleteInfo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_complete_day, "field 'tvCompleteDay'");
    target.tvCompleteDay = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_complete_lv, "field 'tvCompleteLv'");
    target.tvCompleteLv = (android.widget.TextView) view;
  }

  /**
   * Clears exactly the fields inject sets, so the fragment holds no stale views.
   */
  @Override public void reset(com.miverix.lulu.view.main.message.fragment.EditContextFragment target) {
    target.mContent = null;
    target.imgAdd = null;
    target.btnApprove = null;
    target.mContentLength = null;
    target.layApprove = null;
    target.tvCompleteInfo = null;
    target.tvCompleteDay = null;
    target.tvCompleteLv = null;
  }
}

/*
 * ButterKnife injector for TitleBarActivity that looks up the title bar, guide overlay and
 * page-message views by id, casts each to its field type, and wires the back image to exit().
 * findRequiredView fails when an id is missing from the inflated layout, so the layout must
 * contain all of them. reset() clears the same fields afterwards.
 */
package com.miverix.lulu.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class TitleBarActivity$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.TitleBarActivity> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.TitleBarActivity target, Object source) { View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    // iv_back is bound twice, as a field and as a click target; the debouncing listener drops a
    // repeated click that arrives before the first one finishes, then calls exit with the clicked
    // view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'exit'");
    target.iv_back = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.exit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right_tv_text, "field 'right_tv_text'");
    target.right_tv_text = (TextView) view;
    // The id right_img1 feeds the field right_img; the cast requires a SimpleDraweeView in the
    // layout.
    view = finder.findRequiredView(source, R.id.right_img1, "field 'right_img'");
    target.right_img = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.right_discuss_ok, "field 'mDiscussOk'");
    target.mDiscussOk = (TextView) view;
    view = finder.findRequiredView(source, R.id.guide_frame_layout, "field 'mGuideLayout'");
    target.mGuideLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_page_msg, "field 'mLlPageMsg'");
    target.mLlPageMsg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_load_icon, "field 'mIvLoadIcon'");
    target.mIvLoadIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_laoding_msg, "field 'mTvMsg'");
    target.mTvMsg = (TextView) view;
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = (ProgressBar) view;
  }

  /**
   * Sets each of the eleven bound fields to null so the target stops holding the views; the click
   * listener on the back image is not removed here.
   */
  @Override public void reset(com.miverix.lulu.view.TitleBarActivity target) {
    target.mRlTitle = null;
    target.mTvTitle = null;
    target.iv_back = null;
    target.right_tv_text = null;
    target.right_img = null;
    target.mDiscussOk = null;
    target.mGuideLayout = null;
    target.mLlPageMsg = null;
    target.mIvLoadIcon = null;
    target.mTvMsg = null;
    target.mPbLoading = null;
  }
}

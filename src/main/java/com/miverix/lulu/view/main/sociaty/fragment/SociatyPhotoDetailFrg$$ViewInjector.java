/*
 * Binds the photo-detail fragment's pager and its two labels from the layout, routing the like
 * label's clicks to onPraiseListen and the save label's clicks to saveImg. reset nulls the three
 * fields; unlike the delete fragment's injector, it has no base injector to call.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.HackyViewPager;

public class SociatyPhotoDetailFrg$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoDetailFrg> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoDetailFrg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bi_viewpager, "field 'mPager'");
    target.mPager = (HackyViewPager) view;
    // The btn_delete view is bound to mDeleteTv, which the fragment uses as its like button.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mDeleteTv' and method 'onPraiseListen'");
    target.mDeleteTv = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPraiseListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mSaveTv' and method 'saveImg'");
    target.mSaveTv = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // saveImg takes no argument, so the clicked view is dropped here.
          target.saveImg();
        }
      });
  }

  @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoDetailFrg target) {
    target.mPager = null;
    target.mDeleteTv = null;
    target.mSaveTv = null;
  }
}

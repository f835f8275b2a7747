/*
 * Connects the image pager fragment to its layout. inject looks up the pager and the delete button
 * by id and stores them in the target's fields. It also wires the delete and save buttons to
 * deleteImg and saveBtn through debouncing click listeners. reset clears the two stored view
 * references.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.HackyViewPager;

public class ImagePagerFragment$$ViewInjector implements ButterKnife.Injector<ImagePagerFragment> {
  @Override public void inject(ButterKnife.Finder finder, final ImagePagerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bi_viewpager, "field 'mPager'");
    target.mPager = (HackyViewPager) view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mDeleteTv' and method 'deleteImg'");
    target.mDeleteTv = (TextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImg();
      }
    });
    // The save button only gets a listener and is never stored in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveBtn();
      }
    });
  }

  @Override public void reset(ImagePagerFragment target) {
    target.mPager = null;
    target.mDeleteTv = null;
  }
}

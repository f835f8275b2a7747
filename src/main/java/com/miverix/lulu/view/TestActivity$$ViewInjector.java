/*
 * ButterKnife injector that looks up the required R.id.btnUpload view and routes its clicks,
 * through a debouncing listener, to TestActivity.btnUploadClick. It binds no fields, so reset has
 * nothing to clear.
 */
package com.miverix.lulu.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class TestActivity$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.TestActivity> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.TestActivity target, Object source) { View view;
    view = finder.findRequiredView(source, R.id.btnUpload, "method 'btnUploadClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnUploadClick();
        }
      });
  }

  @Override public void reset(com.miverix.lulu.view.TestActivity target) {
  }
}

/*
 * Binds ImageDetailFragment's SimpleDraweeView to R.id.image and makes a click on R.id.parent_fl
 * call closeImage. reset clears only the image reference and leaves the click listener attached.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class ImageDetailFragment$$ViewInjector implements ButterKnife.Injector<ImageDetailFragment> {
  @Override public void inject(ButterKnife.Finder finder, final ImageDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    // The cast fails if the view under R.id.image is not a SimpleDraweeView.
    target.mImageView = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.parent_fl, "method 'closeImage'");
    view.setOnClickListener(
    new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.closeImage();
      }
    });
  }

  @Override public void reset(ImageDetailFragment target) {
    target.mImageView = null;
  }
}

/*
 * Binds the CircleDetailFragment's views through ButterKnife. inject first runs the base
 * fragment's injector. It then looks up the container and the like icon by id, casts them into the
 * fragment's fields, and wires debounced clicks on the like icon and the comment box to
 * sendPraiseListen and showCommonDialog. reset clears the base bindings and nulls both fields, but
 * leaves the click listeners on the views.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class CircleDetailFragment$$ViewInjector implements ButterKnife.Injector<CircleDetailFragment> {
  @Override public void inject(ButterKnife.Finder finder, final CircleDetailFragment target, Object source) {
    // Fields declared in AbsPullRefreshFragment are bound by its own injector, so that injector
    // runs before this class binds its views.
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_circle_detail, "field 'llCircleDetail'");
    target.llCircleDetail = (LinearLayout) view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_circle_detail_like, "field 'ivCircleDetailLike' and method 'sendPraiseListen'");
    target.ivCircleDetailLike = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sendPraiseListen();
        }
      });
    // The comment box gets no field, only a click handler. DebouncingOnClickListener drops repeat
    // taps that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.et_circle_detail_common, "method 'showCommonDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showCommonDialog();
        }
      });
  }

  @Override public void reset(CircleDetailFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.llCircleDetail = null;
    target.ivCircleDetailLike = null;
  }
}

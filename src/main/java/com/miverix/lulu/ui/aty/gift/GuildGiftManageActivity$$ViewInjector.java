/*
 * Binds GuildGiftManageActivity's root layout, pager, two tab labels and two arrow images. Both
 * labels also get debounced click listeners that call the activity's onClick. reset nulls all six
 * fields but leaves the listeners on the views.
 */
package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class GuildGiftManageActivity$$ViewInjector<T extends GuildGiftManageActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362092, "field 'mImgArrow'");
    target.mImgArrow = finder.castView(view, 2131362092, "field 'mImgArrow'");
    view = finder.findRequiredView(source, 2131362096, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131362096, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131362090, "field 'mLayoutMain'");
    target.mLayoutMain = finder.castView(view, 2131362090, "field 'mLayoutMain'");
    // A view that is both a field and a click target is looked up only once. The same view is cast
    // into the field and then given the listener. The listener passes the clicked view to
    // target.onClick, so the activity can tell the two labels apart by their tags.
    view = finder.findRequiredView(source, 2131362091, "field 'mTvGiftApply' and method 'onClick'");
    target.mTvGiftApply = finder.castView(view, 2131362091, "field 'mTvGiftApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, 2131362094, "field 'mImgArrow2'");
    target.mImgArrow2 = finder.castView(view, 2131362094, "field 'mImgArrow2'");
    view = finder.findRequiredView(source, 2131362093, "field 'mTvGiftDetail' and method 'onClick'");
    target.mTvGiftDetail = finder.castView(view, 2131362093, "field 'mTvGiftDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.mImgArrow = null;
    target.mViewPager = null;
    target.mLayoutMain = null;
    target.mTvGiftApply = null;
    target.mImgArrow2 = null;
    target.mTvGiftDetail = null;
  }
}

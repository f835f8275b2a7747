/*
 * Binds the fragment's views for SocietyGroupFrg: inject looks up the required view with id bar
 * and stores it in target.bar, and reset clears it again.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class SocietyGroupFrg$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.SocietyGroupFrg> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.SocietyGroupFrg target, Object source) {
    // The parent fragment's injector runs first so inherited views are bound before this class's
    // own field; reset follows the same order.
    new com.miverix.lulu.view.base.AbsPullRefreshDragListViewFragment$$ViewInjector().inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (android.widget.ImageView) view;
  }

  @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.SocietyGroupFrg target) {
    new com.miverix.lulu.view.base.AbsPullRefreshDragListViewFragment$$ViewInjector().reset(target);
    target.bar = null;
  }
}

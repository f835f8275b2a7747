/*
 * Binds the photo-delete fragment's views from its layout, sends clicks on its two action labels
 * to one handler, and undoes the binding on reset. inject runs the grid base class's injector
 * first, so the inherited views are bound before this class's own. reset likewise clears the base
 * fields before nulling these three.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshGridFragment$$ViewInjector;

public class SociatyPhotoDeleteFrg$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoDeleteFrg> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoDeleteFrg target, Object source) {
    new AbsPullRefreshGridFragment$$ViewInjector().inject(finder, target, source);
    View view;
    // findRequiredView throws on a missing id, and the quoted text names the field and method in
    // that error. Both labels feed the same OnClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnClick'");
    target.tvLeft = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    target.lay = (LinearLayout) finder.findRequiredView(source, R.id.lay, "field 'lay'");
  }

  @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoDeleteFrg target) {
    new AbsPullRefreshGridFragment$$ViewInjector().reset(target);
    target.tvLeft = null;
    target.tvRight = null;
    target.lay = null;
  }
}

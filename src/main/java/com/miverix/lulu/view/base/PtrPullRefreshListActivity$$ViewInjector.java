/*
 * Binds PtrPullRefreshListActivity's refresh frame and list from the inflated source, and nulls
 * both on reset. Both lookups use findRequiredView, so a layout missing either id fails with the
 * given field description.
 */
package com.miverix.lulu.view.base;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrPullRefreshListActivity$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.base.PtrPullRefreshListActivity> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.base.PtrPullRefreshListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = (PtrFrameLayout) view;
    view = finder.findRequiredView(source, R.id.pull_list, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  @Override public void reset(com.miverix.lulu.view.base.PtrPullRefreshListActivity target) {
    target.mPtrFrameLayout = null;
    target.mListView = null;
  }
}

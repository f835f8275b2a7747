/*
 * Binds the fragment's two views by id: the list and the pull-to-refresh frame are looked up in
 * source and cast into its fields. reset sets both fields back to null. findRequiredView fails
 * when either id is missing from the layout.
 */
package com.miverix.lulu.view.base;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrPullRefreshListFragment$$ViewInjector<T extends PtrPullRefreshListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_list, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = (PtrFrameLayout) view;
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mPtrFrameLayout = null;
  }
}

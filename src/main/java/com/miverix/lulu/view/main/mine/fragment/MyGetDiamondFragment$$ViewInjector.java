package com.miverix.lulu.view.main.mine.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

/**
 * Finds and fills fragment fields with the {@link butterknife.InjectView} annotation.
 * This code is generated into its own class instead of directly into the fragment.
 */
public class MyGetDiamondFragment$$ViewInjector implements ButterKnife.Injector<MyGetDiamondFragment> {
  /**
   * Binds the required list view. A layout without it fails here.
   */
  @Override public void inject(ButterKnife.Finder finder, MyGetDiamondFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_My_Diamond_Lv, "field 'frg_My_Diamond_Lv'");
    target.frg_My_Diamond_Lv = (ListView) view;
  }

  /**
   * Drops the list view reference once the view is torn down.
   */
  @Override public void reset(MyGetDiamondFragment target) {
    target.frg_My_Diamond_Lv = null;
  }
}

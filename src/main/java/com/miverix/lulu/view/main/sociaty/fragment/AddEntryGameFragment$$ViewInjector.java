/*
 * Wires the game-adding screen's views and buttons into AddEntryGameFragment. The pull-refresh
 * base injector runs first, so inherited fields are bound before the subclass ones, and reset
 * likewise clears the base fields before its own. The search text, clear icon, cancel button and
 * confirm button are routed to startSearch, clearEt, cancelReq and submitAddReq through debounced
 * listeners.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;
import com.miverix.lulu.view.widget.CustomViewPager;

public class AddEntryGameFragment$$ViewInjector implements ButterKnife.Injector<AddEntryGameFragment> {
  @Override public void inject(ButterKnife.Finder finder, final AddEntryGameFragment target, Object source) {
    // Without this call, the fields bound by AbsPullRefreshFragment$$ViewInjector, such as the
    // list the fragment uses, would stay null, because this injector binds only the subclass
    // fields.
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rl_select_view, "field 'mFootView'");
    target.mFootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gv_select_game, "field 'mViewpager'");
    target.mViewpager = (CustomViewPager) view;
    // The search label is both a field and a click target; tapping it runs the same search as the
    // keyboard action.
    view = finder.findRequiredView(source, R.id.view_search_tv, "field 'viewSearchTv' and method 'startSearch'");
    target.viewSearchTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.view_search_edittext, "field 'mSearchEt'");
    target.mSearchEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.view_search_clear, "field 'viewSearchClear' and method 'clearEt'");
    target.viewSearchClear = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearEt();
        }
      });
    // The cancel and confirm buttons have no field, so only a listener is attached and their views
    // are not kept after inject.
    view = finder.findRequiredView(source, R.id.btn_select_cancel, "method 'cancelReq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelReq();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_select_confirm, "method 'submitAddReq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitAddReq();
        }
      });
  }

  /**
   * The base reset runs first, mirroring inject; listeners remain on the views and only the
   * references are dropped.
   */
  @Override public void reset(AddEntryGameFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.mFootView = null;
    target.mViewpager = null;
    target.viewSearchTv = null;
    target.mSearchEt = null;
    target.viewSearchClear = null;
  }
}

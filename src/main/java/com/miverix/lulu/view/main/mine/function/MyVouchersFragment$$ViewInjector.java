/*
 * Binds MyVouchersFragment's views. It first runs the pull-refresh base injector so inherited
 * fields are set, then binds the count label and the code input, and attaches click listeners that
 * call Tips and ChangeVouchersListen. reset likewise delegates to the base injector before nulling
 * the two fields.
 */
package com.miverix.lulu.view.main.mine.function;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class MyVouchersFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.mine.function.MyVouchersFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.mine.function.MyVouchersFragment target, Object source) {
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.aty_My_Score_Count_Tv, "field 'mCountTv'");
    target.mCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_vouchers_change, "field 'mChangeEt'");
    target.mChangeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.my_Score_Tips_Tv, "method 'Tips'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Tips();
        }
      });
    // The exchange button only gets a listener and has no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_change_vouchers, "method 'ChangeVouchersListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ChangeVouchersListen();
        }
      });
  }

  @Override public void reset(com.miverix.lulu.view.main.mine.function.MyVouchersFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.mCountTv = null;
    target.mChangeEt = null;
  }
}

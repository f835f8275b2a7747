/*
 * Binds and clears the views of SociatyAfterFragment: views of the pull-refresh base are bound
 * first, then the required tv_apply_join view is cast to LinearLayout and stored; reset clears
 * both in the same order.
 */
package com.miverix.lulu.view.main.sociaty;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class SociatyAfterFragment$$ViewInjector implements ButterKnife.Injector<SociatyAfterFragment> {
  @Override public void inject(ButterKnife.Finder finder, final SociatyAfterFragment target, Object source) {
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_join, "field 'llApplyJoin'");
    target.llApplyJoin = (LinearLayout) view;
  }

  @Override public void reset(SociatyAfterFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.llApplyJoin = null;
  }
}

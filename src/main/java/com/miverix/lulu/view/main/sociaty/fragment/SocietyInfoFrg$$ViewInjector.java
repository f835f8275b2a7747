/*
 * Binds SocietyInfoFrg's views after its parent class's bindings: inject finds the join/quit
 * button and the join container by id and routes the button's clicks to target.onClick, and reset
 * undoes the parent bindings and then nulls both fields.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class SocietyInfoFrg$$ViewInjector implements ButterKnife.Injector<SocietyInfoFrg> {
  @Override public void inject(ButterKnife.Finder finder, final SocietyInfoFrg target, Object source)
  {
    // The parent injector runs first, so the inherited bindings exist before this class adds its
    // own.
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view = finder.findRequiredView(source, R.id.btn_quitsociety, "field 'quitSocietyBtn' and method 'onClick'");
    target.quitSocietyBtn = ((Button)view);
    // The debouncing wrapper forwards each accepted click to doClick, so quick repeated taps do
    // not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.tv_apply_join = ((LinearLayout)finder.findRequiredView(source, R.id.tv_apply_join, "field 'tv_apply_join'"));
  }
  
  @Override public void reset(SocietyInfoFrg target)
  {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.quitSocietyBtn = null;
    target.tv_apply_join = null;
  }
}

/*
 * Binds the title text, the right-hand text button and the back icon of a TcMessageActivity by
 * view id, after delegating to the pull-refresh activity injector. reset first resets the base
 * fields and then clears the same three fields.
 */
package com.miverix.lulu.view.main.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshActivity$$ViewInjector;

public class TcMessageActivity$$ViewInjector implements ButterKnife.Injector<TcMessageActivity> {
  @Override public void inject(ButterKnife.Finder finder, TcMessageActivity target, Object source)
  {
    new AbsPullRefreshActivity$$ViewInjector().inject(finder, target, source);
    View view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = ((TextView)view);
    // One local view variable is reused for each lookup, and each cast must match the declared
    // field type.
    view = finder.findRequiredView(source, R.id.right_tv_text, "field 'mRightBtn'");
    target.mRightBtn = ((TextView)view);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBackBtn'");
    target.mBackBtn = ((ImageView)view);
  }
  
  @Override public void reset(TcMessageActivity target)
  {
    new AbsPullRefreshActivity$$ViewInjector().reset(target);
    target.mTitle = null;
    target.mRightBtn = null;
    target.mBackBtn = null;
  }
}

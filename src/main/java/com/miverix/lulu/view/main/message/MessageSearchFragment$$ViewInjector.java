/*
 * Binds the search layout view into a MessageSearchFragment and clears it again. In both
 * directions it first delegates to the pull-refresh base injector, so inherited view fields are
 * handled before this class's own field.
 */
package com.miverix.lulu.view.main.message;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.BPullRefreshFragment$$ViewInjector;
import com.miverix.lulu.view.widget.SearchLayout;

public class MessageSearchFragment$$ViewInjector implements ButterKnife.Injector<MessageSearchFragment> {
  @Override public void inject(ButterKnife.Finder finder, MessageSearchFragment target, Object source)
  {
    new BPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    // findRequiredView fails with this field description when the layout has no view with the id,
    // so inject does not hand back an unset field.
    View view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.search_layout = ((SearchLayout)view);
  }
  
  @Override public void reset(MessageSearchFragment target)
  {
    new BPullRefreshFragment$$ViewInjector().reset(target);
    target.search_layout = null;
  }
}

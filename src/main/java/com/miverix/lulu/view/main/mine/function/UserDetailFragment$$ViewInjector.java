/*
 * Binds this fragment's apply, attention and option views after the parent fragment's injector has
 * bound its own fields. reset clears the same three fields after the parent's reset.
 * findRequiredView is given each field's name for its error text.
 */
package com.miverix.lulu.view.main.mine.function;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class UserDetailFragment$$ViewInjector implements ButterKnife.Injector<UserDetailFragment> {
  @Override public void inject(ButterKnife.Finder finder, final UserDetailFragment target, Object source) {
    // Delegates to the parent fragment's injector first, so inherited fields are bound as well as
    // these three.
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_detail_apply, "field 'mApplyFriend'");
    target.mApplyFriend = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_detail_attention, "field 'mAttention'");
    target.mAttention = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_user_detail_option, "field 'mOption'");
    target.mOption = (LinearLayout) view;
  }

  @Override public void reset(UserDetailFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.mApplyFriend = null;
    target.mAttention = null;
    target.mOption = null;
  }
}

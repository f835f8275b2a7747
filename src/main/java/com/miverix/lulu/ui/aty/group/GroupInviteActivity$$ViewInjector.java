/*
 * Binds GroupInviteActivity's mainContainer by view id with a cast to LinearLayout. It attaches
 * CommentSendListener and RaiseCallback, each built from this injector and the target, to two
 * views kept in no field; the description strings name cancelClick and okClick for the
 * missing-view error. reset nulls the one field.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GroupInviteActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupInviteActivity> implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    target.mainContainer = ((LinearLayout)finder.castView(finder.findRequiredView(source, 2131361972, "field 'mainContainer'"), 2131361972, "field 'mainContainer'"));
    ((View)finder.findRequiredView(source, 2131362068, "method 'cancelClick'")).setOnClickListener(new CommentSendListener(this, target));
    ((View)finder.findRequiredView(source, 2131362069, "method 'okClick'")).setOnClickListener(new RaiseCallback(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.mainContainer = null;
  }
}

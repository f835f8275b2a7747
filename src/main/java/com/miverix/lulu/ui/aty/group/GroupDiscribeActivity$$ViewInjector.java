/*
 * Binds GroupDiscribeActivity's title bar and description field by view id, casting each to its
 * field type. It gives the confirm view, which is kept in no field, a DescribeClickListener built
 * from this injector and the target. reset nulls the two fields only.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GroupDiscribeActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupDiscribeActivity> implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    target.middleTitle = ((LinearLayout)finder.castView(finder.findRequiredView(source, 2131362062, "field 'middleTitle'"), 2131362062, "field 'middleTitle'"));
    target.discribeMsg = ((EditText)finder.castView(finder.findRequiredView(source, 2131362063, "field 'discribeMsg'"), 2131362063, "field 'discribeMsg'"));
    ((View)finder.findRequiredView(source, 2131362064, "method 'onClick'")).setOnClickListener(new DescribeClickListener(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.middleTitle = null;
    target.discribeMsg = null;
  }
}

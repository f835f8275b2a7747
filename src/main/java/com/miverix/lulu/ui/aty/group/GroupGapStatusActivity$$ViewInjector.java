/*
 * Binds GroupGapStatusActivity's two LinearLayouts and its search field by view id, with type
 * casts. It attaches CollectClickListener and CollectItemListener, each built from this injector
 * and the target, to two views kept in no field; the description strings name onSetGap and
 * onCancel for the error thrown when a view is missing. reset nulls the three fields.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GroupGapStatusActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupGapStatusActivity> implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    target.needClose = ((LinearLayout)finder.castView(finder.findRequiredView(source, 2131362067, "field 'needClose'"), 2131362067, "field 'needClose'"));
    target.searchEt = ((EditText)finder.castView(finder.findRequiredView(source, 2131362065, "field 'searchEt'"), 2131362065, "field 'searchEt'"));
    target.mainContainer = ((LinearLayout)finder.castView(finder.findRequiredView(source, 2131361972, "field 'mainContainer'"), 2131361972, "field 'mainContainer'"));
    ((View)finder.findRequiredView(source, 2131362069, "method 'onSetGap'")).setOnClickListener(new CollectClickListener(this, target));
    ((View)finder.findRequiredView(source, 2131362068, "method 'onCancel'")).setOnClickListener(new CollectItemListener(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.needClose = null;
    target.searchEt = null;
    target.mainContainer = null;
  }
}

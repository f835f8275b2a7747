/*
 * Binds GroupDetailActivity's views for ButterKnife. inject looks up each required view in source
 * by id, casts it to the field's type and stores it in the target's public field. It then attaches
 * click listeners, each built from this injector and the target, including one view that is kept
 * in no field. reset clears the stored fields again.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GroupDetailActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupDetailActivity> implements Injector<T>
{
  @Override
  public void inject(Finder finder, final T target, Object source)
  {
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method that need it in the error message.
    target.mMsgSetting = ((View)finder.findRequiredView(source, 2131362057, "field 'mMsgSetting' and method 'onClick'"));
    target.mMsgSetting.setOnClickListener(new MsgSettingClickListener(this, target));
    target.mBtnExit = ((View)finder.findRequiredView(source, 2131362061, "field 'mBtnExit' and method 'onClick'"));
    target.mBtnExit.setOnClickListener(new ExitClickListener(this, target));
    target.mContainer = ((ViewGroup)finder.castView(finder.findRequiredView(source, 2131361972, "field 'mContainer'"), 2131361972, "field 'mContainer'"));
    target.mTvGroupName = ((TextView)finder.castView(finder.findRequiredView(source, 2131362054, "field 'mTvGroupName'"), 2131362054, "field 'mTvGroupName'"));
    target.mTvMsgSetting = ((TextView)finder.castView(finder.findRequiredView(source, 2131362058, "field 'mTvMsgSetting'"), 2131362058, "field 'mTvMsgSetting'"));
    // The view is held in a local so that one lookup serves both the cast into mGroupMember and
    // the listener.
    View view = finder.findRequiredView(source, 2131362055, "field 'mGroupMember' and method 'onClick'");
    target.mGroupMember = ((ViewGroup)finder.castView(view, 2131362055, "field 'mGroupMember'"));
    view.setOnClickListener(new GroupMemberClickListener(this, target));
    target.mTvGroupCount = ((TextView)finder.castView(finder.findRequiredView(source, 2131362056, "field 'mTvGroupCount'"), 2131362056, "field 'mTvGroupCount'"));
    ((View)finder.findRequiredView(source, 2131362060, "method 'onClick'")).setOnClickListener(new ClearHistoryClickListener(this, target));
  }

  @Override
  public void reset(T target)
  {
    // Only fields are nulled; the listeners set in inject stay on their views.
    target.mMsgSetting = null;
    target.mBtnExit = null;
    target.mContainer = null;
    target.mTvGroupName = null;
    target.mTvMsgSetting = null;
    target.mGroupMember = null;
    target.mTvGroupCount = null;
  }
}

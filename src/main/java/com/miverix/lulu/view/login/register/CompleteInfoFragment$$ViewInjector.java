/*
 * Binds the six view fields of CompleteInfoFragment to views found by id in the given source, and
 * reset clears those same six fields. Each view found is cast to the widget type of its field.
 */
package com.miverix.lulu.view.login.register;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class CompleteInfoFragment$$ViewInjector implements ButterKnife.Injector<CompleteInfoFragment> {
  @Override public void inject(ButterKnife.Finder finder, CompleteInfoFragment target, Object source)
  {
    View view;
    // Every id is looked up as required. The quoted description names the target field, so a
    // failed lookup reports which field could not be bound.
    view = finder.findRequiredView(source, R.id.civ_complete_avatar, "field 'mAvatar'");
    target.mAvatar = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.rb_complete_female, "field 'mRbFemale'");
    target.mRbFemale = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_complete_male, "field 'mRbMale'");
    target.mRbMale = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.et_complete_nick, "field 'mEtNick'");
    target.mEtNick = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.btn_complete_into, "field 'mTvInto'");
    target.mTvInto = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_complete_nick_warm, "field 'mTvNickWarm'");
    target.mTvNickWarm = (android.widget.TextView) view;
  }

  @Override public void reset(CompleteInfoFragment target)
  {
    // reset nulls exactly the fields that inject set, so the fragment holds none of these views
    // afterwards.
    target.mAvatar = null;
    target.mRbFemale = null;
    target.mRbMale = null;
    target.mEtNick = null;
    target.mTvInto = null;
    target.mTvNickWarm = null;
  }
}

/*
 * Fills the view fields of NewJoinAdapter.MyViewHolder from a row view and clears them again.
 * inject looks up each required view by id through the ButterKnife finder and casts it to the
 * field's type. The quoted field description goes into the finder's error if a view is missing.
 * reset nulls the same five fields. ButterKnife.inject in MyViewHolder's constructor relies on
 * this class.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class NewJoinAdapter$MyViewHolder$$ViewInjector implements ButterKnife.Injector<NewJoinAdapter.MyViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final NewJoinAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riv_icon, "field 'avatar'");
    target.avatar = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nickName'");
    target.nickName = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sociaty, "field 'mSociatyName'");
    target.mSociatyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_sociaty, "field 'll_sociaty'");
    target.ll_sociaty = (LinearLayout) view;
  }

  @Override public void reset(NewJoinAdapter.MyViewHolder target) {
    target.avatar = null;
    target.nickName = null;
    target.time = null;
    target.mSociatyName = null;
    target.ll_sociaty = null;
  }
}

/*
 * Binds MyDetailFragment's views once its layout exists. Each id is looked up in the source, cast,
 * and stored in the matching target field. Six of the views also get a click listener that
 * forwards to a method on the fragment. reset nulls only the six stored fields and leaves the
 * listeners on the views.
 */
package com.miverix.lulu.view.main.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

/**
 * Finds and fills fragment fields with the {@link butterknife.InjectView} annotation.
 * This code is generated into its own class instead of directly into the fragment.
 */
public class MyDetailFragment$$ViewInjector implements ButterKnife.Injector<MyDetailFragment> {
  /**
   * findRequiredView fails with an error when the id is missing, and the quoted text names the
   * field or method in that error. target is final so the anonymous listeners below can capture
   * it.
   */
  @Override public void inject(ButterKnife.Finder finder, final MyDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_detail_img_show, "field 'mIcon'");
    target.mIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.et_my_nick, "field 'mNick' and method 'ChangeNick'");
    target.mNick = (EditText) view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the nickname
    // field calls ChangeNick once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ChangeNick();
        }
      });
    // Cast and stored in one step because no listener is attached to this view.
    target.mSex = (TextView) finder.findRequiredView(source, R.id.tv_my_sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.tv_my_birth, "field 'mBirth'");
    target.mBirth = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_place, "field 'mPlace'");
    target.mPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_my_sign, "field 'mSignEt' and method 'ChangeSign'");
    target.mSignEt = (EditText) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ChangeSign();
        }
      });
    // The four layout rows from here on are looked up only to attach click handlers, so no field
    // holds them and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.detail_lay_my_photo, "method 'ChangePhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ChangePhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.detail_lay_my_sex, "method 'ChangeSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ChangeSex();
        }
      });
    view = finder.findRequiredView(source, R.id.detail_lay_my_birth, "method 'ChangeBirth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ChangeBirth();
        }
      });
    view = finder.findRequiredView(source, R.id.detail_lay_my_place, "method 'ChangePlace'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ChangePlace();
        }
      });
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree once its views are
   * released.
   */
  @Override public void reset(MyDetailFragment target) {
    target.mIcon = null;
    target.mNick = null;
    target.mSex = null;
    target.mBirth = null;
    target.mPlace = null;
    target.mSignEt = null;
  }
}

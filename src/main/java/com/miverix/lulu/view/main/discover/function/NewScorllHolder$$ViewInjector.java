/*
 * Binds a radio group with three radio buttons and a ViewPager to their holder fields, failing
 * with the quoted field name when any id is missing, and nulls all five on reset.
 */
package com.miverix.lulu.view.main.discover.function;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class NewScorllHolder$$ViewInjector implements ButterKnife.Injector<NewScorllHolder> {
  @Override public void inject(final ButterKnife.Finder finder, final NewScorllHolder target, Object source) {
    View view;
    // The group and its buttons are separate lookups, so each button id must be present in the
    // source as well as the group's.
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'mGroup'");
    target.mGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_download, "field 'mGameDownloadRb'");
    target.mGameDownloadRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_gift, "field 'mGameGiftRb'");
    target.mGameGiftRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_information, "field 'mGameInfo'");
    target.mGameInfo = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
  }

  @Override public void reset(NewScorllHolder target) {
    target.mGroup = null;
    target.mGameDownloadRb = null;
    target.mGameGiftRb = null;
    target.mGameInfo = null;
    target.mViewpager = null;
  }
}

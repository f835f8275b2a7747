/*
 * Binds the three views of a SameGameHolder: each id is looked up in the source with
 * findRequiredView, cast to the field's type and stored, and reset clears the same three fields to
 * null.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class FrgGameDownload$SameGameHolder$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.discover.function.FrgGameDownload.SameGameHolder> {
  /**
   * SameGameHolder's constructor calls ButterKnife.inject with the inflated cell, which leads here
   * with that cell as the source.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.discover.function.FrgGameDownload.SameGameHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.same_game_layout, "field 'mSameGameLayout'");
    target.mSameGameLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.same_game_avatar, "field 'mSameGameAvatar'");
    target.mSameGameAvatar = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.same_game_name, "field 'mSameGameName'");
    target.mSameGameName = (TextView) view;
  }

  @Override public void reset(com.miverix.lulu.view.main.discover.function.FrgGameDownload.SameGameHolder target) {
    target.mSameGameLayout = null;
    target.mSameGameAvatar = null;
    target.mSameGameName = null;
  }
}

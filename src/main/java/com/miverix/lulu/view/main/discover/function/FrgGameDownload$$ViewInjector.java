/*
 * Binds the four view fields of FrgGameDownload: inject looks up each id in the given source,
 * casts the view to the field's type and assigns it, and reset sets the same fields back to null.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yl.lib.widget.FlowLayout;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.HorizontalListView;

public class FrgGameDownload$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.discover.function.FrgGameDownload> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.discover.function.FrgGameDownload target, Object source) {
    View view;
    // The string names the target field for the error that findRequiredView raises when the id is
    // missing from the source.
    view = finder.findRequiredView(source, R.id.hListview, "field 'hListview'");
    target.hListview = (HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.game_photo_ll, "field 'gamePhotoLl'");
    target.gamePhotoLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_game_detail_explain, "field 'mExplain'");
    target.mExplain = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_game_detail_same_type, "field 'mSameGameView'");
    target.mSameGameView = (FlowLayout) view;
  }

  /**
   * Drops the view references, clearing exactly the fields that inject set.
   */
  @Override public void reset(com.miverix.lulu.view.main.discover.function.FrgGameDownload target) {
    target.hListview = null;
    target.gamePhotoLl = null;
    target.mExplain = null;
    target.mSameGameView = null;
  }
}

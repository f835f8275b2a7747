/*
 * Binds each of HallHolder's twelve view fields to the view with the matching layout id inside a
 * source, and nulls all twelve again on reset. ButterKnife.inject reaches this injector, and
 * HallHolder's constructor makes that call with the header view, so the fields are filled before
 * any other HallHolder method runs.
 */
package com.miverix.lulu.view.main.discover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class HallHolder$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.discover.HallHolder> {
  /**
   * Each lookup goes through findRequiredView, so a missing id stops binding at that field, and
   * the quoted field name is what the finder reports. The cast that follows throws
   * ClassCastException if the id belongs to a view of another type.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.discover.HallHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon_one, "field 'orderOne'");
    target.orderOne = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_two, "field 'orderTwo'");
    target.orderTwo = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_three, "field 'orderThree'");
    target.orderThree = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name_one, "field 'gameNameOne'");
    target.gameNameOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_two, "field 'gameNameTwo'");
    target.gameNameTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_three, "field 'gameNameThree'");
    target.gameNameThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.game_one, "field 'gameOne'");
    target.gameOne = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.game_two, "field 'gameTwo'");
    target.gameTwo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.game_three, "field 'gameThree'");
    target.gameThree = (LinearLayout) view;
    // Each lookup is independent, so binding rank two's count before rank one's changes nothing.
    view = finder.findRequiredView(source, R.id.tv_down_count_two, "field 'downCountTwo'");
    target.downCountTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_down_count_one, "field 'downCountOne'");
    target.downCountOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_down_count_three, "field 'downCountThree'");
    target.downCountThree = (TextView) view;
  }

  /**
   * Clears every field that inject set, so the holder no longer refers to the views of a layout
   * that is being discarded.
   */
  @Override public void reset(com.miverix.lulu.view.main.discover.HallHolder target) {
    target.orderOne = null;
    target.orderTwo = null;
    target.orderThree = null;
    target.gameNameOne = null;
    target.gameNameTwo = null;
    target.gameNameThree = null;
    target.gameOne = null;
    target.gameTwo = null;
    target.gameThree = null;
    target.downCountTwo = null;
    target.downCountOne = null;
    target.downCountThree = null;
  }
}

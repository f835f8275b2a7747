/*
 * Binds RotaryTableActivity's five view fields from the source by numeric id: the dial image, the
 * coin and left-time texts, the list and the roll-time text. It then attaches click listeners to
 * six more views that have no field. Their lookup labels name MyClick, goBack, ByChance,
 * SeeAllHistory, RechargeCoin and CollectAward. Every lookup is required, so the layout must
 * contain all eleven ids.
 */
package com.miverix.lulu.ui.aty.rotary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class RotaryTableActivity$$ViewInjector<T extends RotaryTableActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362269, "field 'mDialIv'");
    target.mDialIv = finder.castView(view, 2131362269, "field 'mDialIv'");
    view = finder.findRequiredView(source, 2131362273, "field 'usersCoinTv'");
    target.usersCoinTv = finder.castView(view, 2131362273, "field 'usersCoinTv'");
    view = finder.findRequiredView(source, 2131362272, "field 'userLeftTime'");
    target.userLeftTime = finder.castView(view, 2131362272, "field 'userLeftTime'");
    view = finder.findRequiredView(source, 2131362278, "field 'mSampleView'");
    target.mSampleView = finder.castView(view, 2131362278, "field 'mSampleView'");
    view = finder.findRequiredView(source, 2131362271, "field 'rollTimetTv'");
    target.rollTimetTv = finder.castView(view, 2131362271, "field 'rollTimetTv'");
    view = finder.findRequiredView(source, 2131362270, "method 'MyClick'");
    view.setOnClickListener(new MyClickListener(this, target));
    view = finder.findRequiredView(source, 2131361890, "method 'goBack'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, 2131362274, "method 'ByChance'");
    view.setOnClickListener(new BuyChanceClickListener(this, target));
    view = finder.findRequiredView(source, 2131362277, "method 'SeeAllHistory'");
    view.setOnClickListener(new HistoryClickListener(this, target));
    view = finder.findRequiredView(source, 2131362275, "method 'RechargeCoin'");
    view.setOnClickListener(new RechargeClickListener(this, target));
    view = finder.findRequiredView(source, 2131362276, "method 'CollectAward'");
    view.setOnClickListener(new CollectAwardClickListener(this, target));
  }

  /**
   * Only the five stored fields are cleared. The six listener-only views were never kept on the
   * target, and their listeners are not removed here.
   */
  @Override public void reset(T target) {
    target.mDialIv = null;
    target.usersCoinTv = null;
    target.userLeftTime = null;
    target.mSampleView = null;
    target.rollTimetTv = null;
  }
}

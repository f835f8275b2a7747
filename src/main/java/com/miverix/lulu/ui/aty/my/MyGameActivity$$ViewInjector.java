/*
 * Looks up the five required views of MyGameActivity during inject, casting each to the type of
 * the field it fills, and sets each field back to null on reset.
 */
package com.miverix.lulu.ui.aty.my;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyGameActivity$$ViewInjector<T extends MyGameActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.pt_ll = finder.castView(finder.findRequiredView(source, 2131362190, "field 'pt_ll'"), 2131362190, "field 'pt_ll'");
    target.middleCon = finder.castView(finder.findRequiredView(source, 2131362189, "field 'middleCon'"), 2131362189, "field 'middleCon'");
    target.my_Lv = finder.castView(finder.findRequiredView(source, 2131362193, "field 'my_Lv'"), 2131362193, "field 'my_Lv'");
    target.pt_Lv = finder.castView(finder.findRequiredView(source, 2131362191, "field 'pt_Lv'"), 2131362191, "field 'pt_Lv'");
    target.my_game_ll = finder.castView(finder.findRequiredView(source, 2131362192, "field 'my_game_ll'"), 2131362192, "field 'my_game_ll'");
  }

  /**
   * Only drops the view references; adapters and listeners set by the activity stay as they are.
   */
  @Override public void reset(T target) {
    target.pt_ll = null;
    target.middleCon = null;
    target.my_Lv = null;
    target.pt_Lv = null;
    target.my_game_ll = null;
  }
}

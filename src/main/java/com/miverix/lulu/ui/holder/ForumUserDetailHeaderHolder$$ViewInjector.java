/*
 * Binds the seven views of a ForumUserDetailHeaderHolder from a layout source and clears them
 * again. ButterKnife.inject in the holder's constructor runs inject, so every field is set before
 * that constructor returns.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ForumUserDetailHeaderHolder$$ViewInjector<T extends ForumUserDetailHeaderHolder> implements Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops injection with an error that names
   * the field given in the string. castView then converts the view to the field's declared type.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    target.txt_money = finder.castView(finder.findRequiredView(source, 2131362564, "field 'txt_money'"), 2131362564, "field 'txt_money'");
    target.img_avatar = finder.castView(finder.findRequiredView(source, 2131362352, "field 'img_avatar'"), 2131362352, "field 'img_avatar'");
    target.txt_id = finder.castView(finder.findRequiredView(source, 2131362560, "field 'txt_id'"), 2131362560, "field 'txt_id'");
    target.gv = finder.castView(finder.findRequiredView(source, 2131362663, "field 'gv'"), 2131362663, "field 'gv'");
    target.txt_nickname = finder.castView(finder.findRequiredView(source, 2131362557, "field 'txt_nickname'"), 2131362557, "field 'txt_nickname'");
    target.sociaty_level = finder.castView(finder.findRequiredView(source, 2131362666, "field 'sociaty_level'"), 2131362666, "field 'sociaty_level'");
    target.sociaty_icon = finder.castView(finder.findRequiredView(source, 2131362665, "field 'sociaty_icon'"), 2131362665, "field 'sociaty_icon'");
  }

  /**
   * Nulls every bound field so the holder no longer keeps references to its views.
   */
  @Override public void reset(T target) {
    target.txt_money = null;
    target.img_avatar = null;
    target.txt_id = null;
    target.gv = null;
    target.txt_nickname = null;
    target.sociaty_level = null;
    target.sociaty_icon = null;
  }
}

/*
 * Binds ForumDetailActivity's five view fields by numeric id: inject finds each required view,
 * casts it to the field's type and assigns it, and reset sets all five back to null.
 */
package com.miverix.lulu.ui.aty.community;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ForumDetailActivity$$ViewInjector<T extends ForumDetailActivity> implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
      target.backBox = finder.castView(finder.findRequiredView(source, 2131361999, "field 'backBox'"), 2131361999, "field 'backBox'");
      target.mainContains = finder.castView(finder.findRequiredView(source, 2131361897, "field 'mainContains'"), 2131361897, "field 'mainContains'");
      target.inputBox = finder.castView(finder.findRequiredView(source, 2131361998, "field 'inputBox'"), 2131361998, "field 'inputBox'");
      View view;
      // The reply button's view is kept in a local so that one lookup both fills replyBtn and
      // receives a ReplyClickListener built from this injector and the target.
      view = finder.findRequiredView(source, 2131362000, "field 'replyBtn' and method 'onClickListen'");
      target.replyBtn = finder.castView(view, 2131362000, "field 'replyBtn'");
      view.setOnClickListener(new ReplyClickListener(this, target));
      target.gridShare = finder.castView(finder.findRequiredView(source, 2131362001, "field 'gridShare'"), 2131362001, "field 'gridShare'");
  }

  @Override public void reset(T target) {
      target.backBox = null;
      target.mainContains = null;
      target.inputBox = null;
      target.replyBtn = null;
      target.gridShare = null;
  }
}

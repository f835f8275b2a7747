/*
 * Binds the ten annotated view fields of NewsHolder and clears them again: a comment list, four
 * buttons, three text views, an image and an options container. Each lookup goes through
 * findRequiredView and castView, so a missing or mistyped view aborts injection with an error
 * naming the field.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class NewsHolder$$ViewInjector<T extends NewsHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    // commentList is a ListView, so the id must point to a ListView or a subclass inside the
    // source view. A list nested inside a row is held here like any other view.
    target.commentList = finder.castView(finder.findRequiredView(source, R.id.commentList, "field 'commentList'"), R.id.commentList, "field 'commentList'");
    target.btn_query_comment = finder.castView(finder.findRequiredView(source, R.id.btn_query_comment, "field 'btn_query_comment'"), R.id.btn_query_comment, "field 'btn_query_comment'");
    target.btn_assist = finder.castView(finder.findRequiredView(source, R.id.btn_assist, "field 'btn_assist'"), R.id.btn_assist, "field 'btn_assist'");
    target.btn_option = finder.castView(finder.findRequiredView(source, R.id.btn_option, "field 'btn_option'"), R.id.btn_option, "field 'btn_option'");
    target.txt_article_title = finder.castView(finder.findRequiredView(source, R.id.txt_article_title, "field 'txt_article_title'"), R.id.txt_article_title, "field 'txt_article_title'");
    target.img_article = finder.castView(finder.findRequiredView(source, R.id.img_article, "field 'img_article'"), R.id.img_article, "field 'img_article'");
    // lay_lin_option is cast to LinearLayout. Changing that view in the layout to another
    // ViewGroup type would make castView fail.
    target.lay_lin_option = finder.castView(finder.findRequiredView(source, R.id.lay_lin_option, "field 'lay_lin_option'"), R.id.lay_lin_option, "field 'lay_lin_option'");
    target.txt_date = finder.castView(finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'"), R.id.txt_date, "field 'txt_date'");
    target.txt_game_addtime = finder.castView(finder.findRequiredView(source, R.id.txt_game_addtime, "field 'txt_game_addtime'"), R.id.txt_game_addtime, "field 'txt_game_addtime'");
    target.btn_comment = finder.castView(finder.findRequiredView(source, R.id.btn_comment, "field 'btn_comment'"), R.id.btn_comment, "field 'btn_comment'");
  }

  /**
   * Resets all ten fields to null, mirroring inject, so no view of the released row stays
   * reachable through the holder.
   */
  @Override public void reset(T target) {
    target.commentList = null;
    target.btn_query_comment = null;
    target.btn_assist = null;
    target.btn_option = null;
    target.txt_article_title = null;
    target.img_article = null;
    target.lay_lin_option = null;
    target.txt_date = null;
    target.txt_game_addtime = null;
    target.btn_comment = null;
  }
}

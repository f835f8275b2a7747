/*
 * Fills all sixteen view fields of MutualHolder, a row made of TextViews, ImageViews, Buttons,
 * LinearLayouts and a ListView. Each field is looked up by id in the source with findRequiredView,
 * which fails if the id is missing, and is then cast to the field's declared type. No listeners
 * are set here, because MutualHolder handles row clicks itself. reset nulls the same sixteen
 * fields.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class MutualHolder$$ViewInjector<T extends MutualHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookups run in a different order from the holder's field declarations. The order has
        // no effect, because each field is matched by its own id.
        view = finder.findRequiredView(source, R.id.txt_month, "field 'txt_month'");
        target.txt_month = finder.castView(view, R.id.txt_month, "field 'txt_month'");
        view = finder.findRequiredView(source, R.id.lay_openWebPage, "field 'lay_openWebPage'");
        target.lay_openWebPage = finder.castView(view, R.id.lay_openWebPage, "field 'lay_openWebPage'");
        view = finder.findRequiredView(source, R.id.lay_lin_option, "field 'lay_lin_option'");
        target.lay_lin_option = finder.castView(view, R.id.lay_lin_option, "field 'lay_lin_option'");
        view = finder.findRequiredView(source, R.id.txt_game_name, "field 'txt_game_name'");
        target.txt_game_name = finder.castView(view, R.id.txt_game_name, "field 'txt_game_name'");
        // commentList is cast to ListView, so the view at this id must be a ListView or one of its
        // subclasses.
        view = finder.findRequiredView(source, R.id.commentList, "field 'commentList'");
        target.commentList = finder.castView(view, R.id.commentList, "field 'commentList'");
        view = finder.findRequiredView(source, R.id.txt_article_title, "field 'txt_article_title'");
        target.txt_article_title = finder.castView(view, R.id.txt_article_title, "field 'txt_article_title'");
        view = finder.findRequiredView(source, R.id.btn_assist, "field 'btn_assist'");
        target.btn_assist = finder.castView(view, R.id.btn_assist, "field 'btn_assist'");
        view = finder.findRequiredView(source, R.id.txt_date_time, "field 'txt_date_time'");
        target.txt_date_time = finder.castView(view, R.id.txt_date_time, "field 'txt_date_time'");
        view = finder.findRequiredView(source, R.id.img_article, "field 'img_article'");
        target.img_article = finder.castView(view, R.id.img_article, "field 'img_article'");
        // btn_option is cast to its declared type, LinearLayout, not Button, so the layout must
        // place a LinearLayout or a subclass at this id.
        view = finder.findRequiredView(source, R.id.btn_option, "field 'btn_option'");
        target.btn_option = finder.castView(view, R.id.btn_option, "field 'btn_option'");
        view = finder.findRequiredView(source, R.id.txt_game_addtime, "field 'txt_game_addtime'");
        target.txt_game_addtime = finder.castView(view, R.id.txt_game_addtime, "field 'txt_game_addtime'");
        view = finder.findRequiredView(source, R.id.btn_query_comment, "field 'btn_query_comment'");
        target.btn_query_comment = finder.castView(view, R.id.btn_query_comment, "field 'btn_query_comment'");
        // The holder declares txt_month_date as a LinearLayout, so that is the type the view at
        // this id must have for the cast to succeed.
        view = finder.findRequiredView(source, R.id.txt_month_date, "field 'txt_month_date'");
        target.txt_month_date = finder.castView(view, R.id.txt_month_date, "field 'txt_month_date'");
        view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
        target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
        view = finder.findRequiredView(source, R.id.img_game_log, "field 'img_game_log'");
        target.img_game_log = finder.castView(view, R.id.img_game_log, "field 'img_game_log'");
        // Neither comment button gets a listener here, unlike the gift status button, so this
        // injector routes no taps on them to the holder.
        view = finder.findRequiredView(source, R.id.btn_comment, "field 'btn_comment'");
        target.btn_comment = finder.castView(view, R.id.btn_comment, "field 'btn_comment'");
    }

    /**
     * reset clears the field references only; it does not touch the listeners the holder set on
     * its item view.
     */
    @Override
    public void reset(T target) {
        target.txt_month = null;
        target.lay_openWebPage = null;
        target.lay_lin_option = null;
        target.txt_game_name = null;
        target.commentList = null;
        target.txt_article_title = null;
        target.btn_assist = null;
        target.txt_date_time = null;
        target.img_article = null;
        target.btn_option = null;
        target.txt_game_addtime = null;
        target.btn_query_comment = null;
        target.txt_month_date = null;
        target.txt_date = null;
        target.img_game_log = null;
        target.btn_comment = null;
    }
}

/*
 * Binds SubmitArticleActivity's views and clicks. Seven fields are found by id and cast to their
 * types, and five views get click listeners, each built from this injector and the target. Each
 * description string names the field or method its binding serves. reset nulls the seven fields
 * but leaves the listeners on their views.
 */
package com.miverix.lulu.ui.aty.community;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SubmitArticleActivity$$ViewInjector<T extends SubmitArticleActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.submit_article_subject = finder.castView(finder.findRequiredView(source, R.id.submit_article_subject, "field 'submit_article_subject'"), R.id.submit_article_subject, "field 'submit_article_subject'");
        target.show_img_ll = finder.castView(finder.findRequiredView(source, R.id.show_img_ll, "field 'show_img_ll'"), R.id.show_img_ll, "field 'show_img_ll'");
        target.mainConatains = finder.castView(finder.findRequiredView(source, R.id.mainContains, "field 'mainConatains'"), R.id.mainContains, "field 'mainConatains'");
        target.more = finder.castView(finder.findRequiredView(source, R.id.more, "field 'more'"), R.id.more, "field 'more'");
        target.expressionViewpager = finder.castView(finder.findRequiredView(source, R.id.expression_viewpager, "field 'expressionViewpager'"), R.id.expression_viewpager, "field 'expressionViewpager'");
        View view;
        // The content box is looked up once and used twice: as the submit_article_content field
        // and as the view carrying the listener whose description names closeEmo.
        view = finder.findRequiredView(source, R.id.submit_article_content, "field 'submit_article_content' and method 'closeEmo'");
        target.submit_article_content = finder.castView(view, R.id.submit_article_content, "field 'submit_article_content'");
        view.setOnClickListener(new PhotoClickListener(this, target));
        target.layout_point = finder.castView(finder.findRequiredView(source, R.id.layout_point, "field 'layout_point'"), R.id.layout_point, "field 'layout_point'");
        // The remaining listeners go on views that have no field: takeEmo, submit_article,
        // takeAlbum and takePhoto, in that order.
        view = finder.findRequiredView(source, R.id.takeEmo, "method 'takeEmo'");
        view.setOnClickListener(new SexClickListener(this, target));
        view = finder.findRequiredView(source, R.id.submit_article, "method 'submitArticle'");
        view.setOnClickListener(new SignClickListener(this, target));
        view = finder.findRequiredView(source, R.id.takeAlbum, "method 'takeAlbum'");
        view.setOnClickListener(new BirthClickListener(this, target));
        view = finder.findRequiredView(source, R.id.takePhoto, "method 'takePhoto'");
        view.setOnClickListener(new NeedFlushReceiver(this, target));
    }

    @Override
    public void reset(T target) {
        target.submit_article_subject = null;
        target.show_img_ll = null;
        target.mainConatains = null;
        target.more = null;
        target.expressionViewpager = null;
        target.submit_article_content = null;
        target.layout_point = null;
    }
}

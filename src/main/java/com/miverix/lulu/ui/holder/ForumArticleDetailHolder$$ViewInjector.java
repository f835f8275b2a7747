/*
 * Binds the ten text and image views of a ForumArticleDetailHolder from source and clears them in
 * reset. inject fetches each view by its numeric id, requiring it to exist, then casts it to the
 * field's type. The quoted name labels the failure if either step fails. reset nulls exactly the
 * fields inject set, so the holder keeps no view references afterwards.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ForumArticleDetailHolder$$ViewInjector<T extends ForumArticleDetailHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362657, "field 'reply_nick'");
    target.reply_nick = finder.castView(view, 2131362657, "field 'reply_nick'");
    view = finder.findRequiredView(source, 2131362661, "field 'type_name'");
    target.type_name = finder.castView(view, 2131362661, "field 'type_name'");
    view = finder.findRequiredView(source, 2131362651, "field 'user_Icon'");
    target.user_Icon = finder.castView(view, 2131362651, "field 'user_Icon'");
    // reply_Content and reply_content differ only in letter case but receive different ids, so any
    // change to one of these two lookups must keep them apart.
    view = finder.findRequiredView(source, 2131362659, "field 'reply_Content'");
    target.reply_Content = finder.castView(view, 2131362659, "field 'reply_Content'");
    view = finder.findRequiredView(source, 2131362658, "field 'reply_content'");
    target.reply_content = finder.castView(view, 2131362658, "field 'reply_content'");
    view = finder.findRequiredView(source, 2131362652, "field 'floor_Level'");
    target.floor_Level = finder.castView(view, 2131362652, "field 'floor_Level'");
    view = finder.findRequiredView(source, 2131362660, "field 'type_time'");
    target.type_time = finder.castView(view, 2131362660, "field 'type_time'");
    view = finder.findRequiredView(source, 2131362655, "field 'owner'");
    target.owner = finder.castView(view, 2131362655, "field 'owner'");
    view = finder.findRequiredView(source, 2131362654, "field 'user_Nick'");
    target.user_Nick = finder.castView(view, 2131362654, "field 'user_Nick'");
    view = finder.findRequiredView(source, 2131362662, "field 'reply_Common'");
    target.reply_Common = finder.castView(view, 2131362662, "field 'reply_Common'");
  }

  @Override public void reset(T target) {
    target.reply_nick = null;
    target.type_name = null;
    target.user_Icon = null;
    target.reply_Content = null;
    target.reply_content = null;
    target.floor_Level = null;
    target.type_time = null;
    target.owner = null;
    target.user_Nick = null;
    target.reply_Common = null;
  }
}

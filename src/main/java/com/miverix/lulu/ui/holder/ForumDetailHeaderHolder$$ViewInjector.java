/*
 * Binds nine views of a ForumDetailHeaderHolder, including a WebView, and clears them in reset.
 * The field names differ from the ids the holder annotates; for example, user_icon is read from
 * the id annotated as aty_community_body_user_icon_iv. The numeric ids, not the field names,
 * decide which view each field receives. Every lookup is required, so a layout without the WebView
 * id stops inject.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ForumDetailHeaderHolder$$ViewInjector<T extends ForumDetailHeaderHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361957, "field 'user_icon'");
    target.user_icon = finder.castView(view, 2131361957, "field 'user_icon'");
    view = finder.findRequiredView(source, 2131362648, "field 'webView'");
    target.webView = finder.castView(view, 2131362648, "field 'webView'");
    view = finder.findRequiredView(source, 2131361960, "field 'topic_title'");
    target.topic_title = finder.castView(view, 2131361960, "field 'topic_title'");
    view = finder.findRequiredView(source, 2131361964, "field 'replies'");
    target.replies = finder.castView(view, 2131361964, "field 'replies'");
    view = finder.findRequiredView(source, 2131361963, "field 'number'");
    target.number = finder.castView(view, 2131361963, "field 'number'");
    view = finder.findRequiredView(source, 2131362649, "field 'last_change_nick'");
    target.last_change_nick = finder.castView(view, 2131362649, "field 'last_change_nick'");
    view = finder.findRequiredView(source, 2131362650, "field 'last_change'");
    target.last_change = finder.castView(view, 2131362650, "field 'last_change'");
    view = finder.findRequiredView(source, 2131361958, "field 'user_name'");
    target.user_name = finder.castView(view, 2131361958, "field 'user_name'");
    view = finder.findRequiredView(source, 2131361959, "field 'sub_time'");
    target.sub_time = finder.castView(view, 2131361959, "field 'sub_time'");
  }

  /**
   * Nulling webView only drops this reference; nothing is called on the WebView itself.
   */
  @Override public void reset(T target) {
    target.user_icon = null;
    target.webView = null;
    target.topic_title = null;
    target.replies = null;
    target.number = null;
    target.last_change_nick = null;
    target.last_change = null;
    target.user_name = null;
    target.sub_time = null;
  }
}

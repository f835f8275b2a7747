/*
 * Binds the seven views of a ForumBodyHolder from source and clears them in reset. Each view comes
 * from a required lookup and is cast to the field's type, so a layout lacking any of these ids, or
 * using another view class, stops inject with the quoted field name. Six of these seven numeric
 * ids are also used by ForumDetailHeaderHolder's injector, matching the shared R.id names in both
 * holders' annotations.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ForumBodyHolder$$ViewInjector<T extends ForumBodyHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361957, "field 'aty_community_body_user_icon_iv'");
    target.aty_community_body_user_icon_iv = finder.castView(view, 2131361957, "field 'aty_community_body_user_icon_iv'");
    view = finder.findRequiredView(source, 2131361964, "field 'aty_community_reply_count'");
    target.aty_community_reply_count = finder.castView(view, 2131361964, "field 'aty_community_reply_count'");
    view = finder.findRequiredView(source, 2131361960, "field 'aty_community_body_msg_title'");
    target.aty_community_body_msg_title = finder.castView(view, 2131361960, "field 'aty_community_body_msg_title'");
    view = finder.findRequiredView(source, 2131361958, "field 'aty_community_body_user_nick_tv'");
    target.aty_community_body_user_nick_tv = finder.castView(view, 2131361958, "field 'aty_community_body_user_nick_tv'");
    view = finder.findRequiredView(source, 2131361961, "field 'aty_community_body_msg_content'");
    target.aty_community_body_msg_content = finder.castView(view, 2131361961, "field 'aty_community_body_msg_content'");
    view = finder.findRequiredView(source, 2131361963, "field 'aty_community_zan_count_tv'");
    target.aty_community_zan_count_tv = finder.castView(view, 2131361963, "field 'aty_community_zan_count_tv'");
    view = finder.findRequiredView(source, 2131361959, "field 'aty_community_body_user_time_tv'");
    target.aty_community_body_user_time_tv = finder.castView(view, 2131361959, "field 'aty_community_body_user_time_tv'");
  }

  /**
   * reset nulls only the seven view fields; the holder's clickListener and longClickListener are
   * not touched here and stay set.
   */
  @Override public void reset(T target) {
    target.aty_community_body_user_icon_iv = null;
    target.aty_community_reply_count = null;
    target.aty_community_body_msg_title = null;
    target.aty_community_body_user_nick_tv = null;
    target.aty_community_body_msg_content = null;
    target.aty_community_zan_count_tv = null;
    target.aty_community_body_user_time_tv = null;
  }
}

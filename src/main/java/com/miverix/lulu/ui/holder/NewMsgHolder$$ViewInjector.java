/*
 * Assigns the six annotated views of NewMsgHolder from a source object and clears them on reset.
 * Each lookup is required: a missing id or a view of another type makes the Finder raise an error
 * that quotes the field description.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class NewMsgHolder$$ViewInjector<T extends NewMsgHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.txt_msg_time = finder.castView(finder.findRequiredView(source, R.id.txt_msg_time, "field 'txt_msg_time'"), R.id.txt_msg_time, "field 'txt_msg_time'");
    // img_avatar and img_msg are declared as ImageView and item_lay as LinearLayout, so the
    // layout's views with those ids must be of those types.
    target.img_avatar = finder.castView(finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'"), R.id.img_avatar, "field 'img_avatar'");
    target.txt_msg_content = finder.castView(finder.findRequiredView(source, R.id.txt_msg_content, "field 'txt_msg_content'"), R.id.txt_msg_content, "field 'txt_msg_content'");
    target.img_msg = finder.castView(finder.findRequiredView(source, R.id.img_msg, "field 'img_msg'"), R.id.img_msg, "field 'img_msg'");
    target.item_lay = finder.castView(finder.findRequiredView(source, R.id.item_lay, "field 'item_lay'"), R.id.item_lay, "field 'item_lay'");
    target.txt_user_nickname = finder.castView(finder.findRequiredView(source, R.id.txt_user_nickname, "field 'txt_user_nickname'"), R.id.txt_user_nickname, "field 'txt_user_nickname'");
  }

  /**
   * Nulls the same six fields so the holder stops referring to the view tree it was injected from.
   */
  @Override public void reset(T target) {
    target.txt_msg_time = null;
    target.img_avatar = null;
    target.txt_msg_content = null;
    target.img_msg = null;
    target.item_lay = null;
    target.txt_user_nickname = null;
  }
}

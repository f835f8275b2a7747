/*
 * Binds the twenty-one annotated view fields of MyGuildItemHolder to views found under a source
 * object, and clears them again. inject resolves each resource id through the Finder and assigns
 * the result to the matching public field. reset sets the same fields back to null. The generic
 * bound T extends MyGuildItemHolder lets one injector serve the holder and any subclass of it.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class MyGuildItemHolder$$ViewInjector<T extends MyGuildItemHolder> implements Injector<T> {
  /**
   * Each assignment first calls findRequiredView, which looks the id up under source and throws if
   * nothing is there. It then calls castView, which fails if the found view is not of the field's
   * declared type. The quoted "field '...'" text serves only to name the field in the error raised
   * by either step. Because every lookup is required, a layout lacking any one of these ids stops
   * inject at that line: earlier fields stay set and later ones stay untouched.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    // The field is camel-case while the id is txt_group_name. The description string follows the
    // field, not the id, so an error here names txtGroupName.
    target.txtGroupName = finder.castView(finder.findRequiredView(source, R.id.txt_group_name, "field 'txtGroupName'"), R.id.txt_group_name, "field 'txtGroupName'");
    target.ll_sgin_in_usre_list = finder.castView(finder.findRequiredView(source, R.id.ll_sgin_in_usre_list, "field 'll_sgin_in_usre_list'"), R.id.ll_sgin_in_usre_list, "field 'll_sgin_in_usre_list'");
    target.txt_game_click = finder.castView(finder.findRequiredView(source, R.id.txt_game_click, "field 'txt_game_click'"), R.id.txt_game_click, "field 'txt_game_click'");
    target.img_sociaty_bg = finder.castView(finder.findRequiredView(source, R.id.img_sociaty_bg, "field 'img_sociaty_bg'"), R.id.img_sociaty_bg, "field 'img_sociaty_bg'");
    target.ll_guild = finder.castView(finder.findRequiredView(source, R.id.ll_guild, "field 'll_guild'"), R.id.ll_guild, "field 'll_guild'");
    // castView takes its return type from the assignment target, so this lookup yields a Button
    // and the surrounding ones TextView or LinearLayout, with no explicit cast written.
    target.btn_sign = finder.castView(finder.findRequiredView(source, R.id.btn_sign, "field 'btn_sign'"), R.id.btn_sign, "field 'btn_sign'");
    target.txt_manager_num = finder.castView(finder.findRequiredView(source, R.id.txt_manager_num, "field 'txt_manager_num'"), R.id.txt_manager_num, "field 'txt_manager_num'");
    target.txt_sociaty_gift_count = finder.castView(finder.findRequiredView(source, R.id.txt_sociaty_gift_count, "field 'txt_sociaty_gift_count'"), R.id.txt_sociaty_gift_count, "field 'txt_sociaty_gift_count'");
    target.txt_sociaty_group_members = finder.castView(finder.findRequiredView(source, R.id.txt_sociaty_group_members, "field 'txt_sociaty_group_members'"), R.id.txt_sociaty_group_members, "field 'txt_sociaty_group_members'");
    target.txt_already_single = finder.castView(finder.findRequiredView(source, R.id.txt_already_single, "field 'txt_already_single'"), R.id.txt_already_single, "field 'txt_already_single'");
    target.txt_sociaty_member_count = finder.castView(finder.findRequiredView(source, R.id.txt_sociaty_member_count, "field 'txt_sociaty_member_count'"), R.id.txt_sociaty_member_count, "field 'txt_sociaty_member_count'");
    // img_sociaty_simple and img_sociaty_log are declared as RoundImageView, so the views with
    // these ids must be that widget or a subclass of it, or castView fails.
    target.img_sociaty_simple = finder.castView(finder.findRequiredView(source, R.id.img_sociaty_simple, "field 'img_sociaty_simple'"), R.id.img_sociaty_simple, "field 'img_sociaty_simple'");
    target.txt_sociaty_id = finder.castView(finder.findRequiredView(source, R.id.txt_sociaty_id, "field 'txt_sociaty_id'"), R.id.txt_sociaty_id, "field 'txt_sociaty_id'");
    target.txt_gift_click = finder.castView(finder.findRequiredView(source, R.id.txt_gift_click, "field 'txt_gift_click'"), R.id.txt_gift_click, "field 'txt_gift_click'");
    target.txt_member_click = finder.castView(finder.findRequiredView(source, R.id.txt_member_click, "field 'txt_member_click'"), R.id.txt_member_click, "field 'txt_member_click'");
    target.img_sociaty_log = finder.castView(finder.findRequiredView(source, R.id.img_sociaty_log, "field 'img_sociaty_log'"), R.id.img_sociaty_log, "field 'img_sociaty_log'");
    target.txt_sociaty_synopsis = finder.castView(finder.findRequiredView(source, R.id.txt_sociaty_synopsis, "field 'txt_sociaty_synopsis'"), R.id.txt_sociaty_synopsis, "field 'txt_sociaty_synopsis'");
    target.txt_sociaty_notice = finder.castView(finder.findRequiredView(source, R.id.txt_sociaty_notice, "field 'txt_sociaty_notice'"), R.id.txt_sociaty_notice, "field 'txt_sociaty_notice'");
    target.txt_seting_click = finder.castView(finder.findRequiredView(source, R.id.txt_seting_click, "field 'txt_seting_click'"), R.id.txt_seting_click, "field 'txt_seting_click'");
    target.all_Notice = finder.castView(finder.findRequiredView(source, R.id.all_Notice, "field 'all_Notice'"), R.id.all_Notice, "field 'all_Notice'");
    target.sociaty_Level = finder.castView(finder.findRequiredView(source, R.id.sociaty_Level, "field 'sociaty_Level'"), R.id.sociaty_Level, "field 'sociaty_Level'");
  }

  /**
   * Nulls exactly the set of fields bound in inject, so the holder no longer refers to the old
   * view tree. Any access to these fields before a new inject sees null.
   */
  @Override public void reset(T target) {
    target.txtGroupName = null;
    target.ll_sgin_in_usre_list = null;
    target.txt_game_click = null;
    target.img_sociaty_bg = null;
    target.ll_guild = null;
    target.btn_sign = null;
    target.txt_manager_num = null;
    target.txt_sociaty_gift_count = null;
    target.txt_sociaty_group_members = null;
    target.txt_already_single = null;
    target.txt_sociaty_member_count = null;
    target.img_sociaty_simple = null;
    target.txt_sociaty_id = null;
    target.txt_gift_click = null;
    target.txt_member_click = null;
    target.img_sociaty_log = null;
    target.txt_sociaty_synopsis = null;
    target.txt_sociaty_notice = null;
    target.txt_seting_click = null;
    target.all_Notice = null;
    target.sociaty_Level = null;
  }
}

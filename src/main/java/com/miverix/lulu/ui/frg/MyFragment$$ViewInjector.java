/*
 * Binds MyFragment's view fields to the views in its layout and sends clicks on ten of those views
 * to the single target.onClick method, which then branches on the view id. inject looks up each
 * view in source by id and casts it to the field's type. Where a click is bound, it also attaches
 * a DebouncingOnClickListener. reset later drops the field references. Every lookup is required,
 * so the layout searched through source must contain all these ids, or inject fails with the
 * description string naming the field or method.
 */
package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class MyFragment$$ViewInjector<T extends MyFragment> implements Injector<T> {
  /**
   * target is final because each anonymous listener captures it. source is whatever root the
   * Finder searches. The one local view is reused for each lookup in turn.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the failure message when the id is absent. When a view
    // carries both a field and a click, one lookup serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.ll_my_bind, "field 'myBind' and method 'onClick'");
    target.myBind = finder.castView(view, R.id.ll_my_bind, "field 'myBind'");
    // The debouncing listener filters rapid repeat clicks before forwarding to doClick, so a
    // double tap does not start the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_my_collect, "field 'lay_my_collect' and method 'onClick'");
    target.lay_my_collect = finder.castView(view, R.id.lay_my_collect, "field 'lay_my_collect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // The ViewPager, the dots, the text views and the avatar are field-only, so no listener is
    // attached to them.
    view = finder.findRequiredView(source, R.id.vp_my_info, "field 'vpMyInfo'");
    target.vpMyInfo = finder.castView(view, R.id.vp_my_info, "field 'vpMyInfo'");
    view = finder.findRequiredView(source, R.id.lay_my_seting, "field 'lay_my_seting' and method 'onClick'");
    target.lay_my_seting = finder.castView(view, R.id.lay_my_seting, "field 'lay_my_seting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_sub_dot1, "field 'dot1'");
    target.dot1 = finder.castView(view, R.id.my_sub_dot1, "field 'dot1'");
    view = finder.findRequiredView(source, R.id.txt_money, "field 'txt_money'");
    target.txt_money = finder.castView(view, R.id.txt_money, "field 'txt_money'");
    view = finder.findRequiredView(source, R.id.my_sub_dot2, "field 'dot2'");
    target.dot2 = finder.castView(view, R.id.my_sub_dot2, "field 'dot2'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.txt_id, "field 'txt_id'");
    target.txt_id = finder.castView(view, R.id.txt_id, "field 'txt_id'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
    target.img_avatar = finder.castView(view, R.id.img_avatar, "field 'img_avatar'");
    view = finder.findRequiredView(source, R.id.lay_my_focus, "field 'lay_my_focus' and method 'onClick'");
    target.lay_my_focus = finder.castView(view, R.id.lay_my_focus, "field 'lay_my_focus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.mContainer, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.lay_my_gift, "field 'lay_my_gift' and method 'onClick'");
    target.lay_my_gift = finder.castView(view, R.id.lay_my_gift, "field 'lay_my_gift'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'txt_nickname'");
    target.txt_nickname = finder.castView(view, R.id.txt_nickname, "field 'txt_nickname'");
    view = finder.findRequiredView(source, R.id.lay_header, "field 'lay_header' and method 'onClick'");
    target.lay_header = finder.castView(view, R.id.lay_header, "field 'lay_header'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // From here on the views are click-only: no field holds them, so reset has nothing to clear
    // for them and their listeners stay on the views.
    view = finder.findRequiredView(source, 2131362552, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_sf, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_my_person_home, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_my_score, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fifteen fields set in inject, so the fragment stops holding views once its
   * view is torn down. Listeners already set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.myBind = null;
    target.lay_my_collect = null;
    target.vpMyInfo = null;
    target.lay_my_seting = null;
    target.dot1 = null;
    target.txt_money = null;
    target.dot2 = null;
    target.userSex = null;
    target.txt_id = null;
    target.img_avatar = null;
    target.lay_my_focus = null;
    target.mContainer = null;
    target.lay_my_gift = null;
    target.txt_nickname = null;
    target.lay_header = null;
  }
}

/*
 * Binds DiscoverFragment's view fields to views looked up by id in a source, and routes clicks
 * from six views to the fragment's OnClickListen. For each binding, inject calls findRequiredView,
 * which throws when the id is absent, using the quoted text to name the field or method. It then
 * casts the view to the field's type and, where a method is named, attaches a
 * DebouncingOnClickListener. reset nulls the thirteen fields that inject set. The two click-only
 * views have no field, so reset has nothing to clear for them.
 */
package com.miverix.lulu.view.main.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.NoScrollListView;

public class DiscoverFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.discover.DiscoverFragment> {
  /**
   * target is final so the anonymous listeners below can call back into it after inject returns.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.discover.DiscoverFragment target, Object source) {
    // One local is reused for every lookup; each cast must match the declared field type or the
    // assignment fails at run time.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.lay_game, "field 'gameLay'");
    target.gameLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lay_app, "field 'appLay'");
    target.appLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lay_info, "field 'infoLay'");
    target.infoLay = (LinearLayout) view;
    // This view is both stored in a field and wired to OnClickListen, so it needs one lookup for
    // the two bindings.
    view = finder.findRequiredView(source, R.id.find_Activity_Same_Game_Ll, "field 'find_Activity_Same_Game_Ll' and method 'OnClickListen'");
    target.find_Activity_Same_Game_Ll = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every click listener here forwards the tapped view, and OnClickListen tells the
          // entries apart by its id.
          target.OnClickListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.hall_gift_game_icon, "field 'mGameIcon'");
    target.mGameIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'mGameName'");
    target.mGameName = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_circle, "field 'mGameCircle'");
    target.mGameCircle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.find_Activity_User_Trends, "field 'find_Activity_User_Trends' and method 'OnClickListen'");
    target.find_Activity_User_Trends = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.find_Activity_Action_Ll, "field 'find_Activity_Action_Ll' and method 'OnClickListen'");
    target.find_Activity_Action_Ll = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.find_Activity_Sociaty_Order_Ll, "field 'find_Activity_Sociaty_Order_Ll' and method 'OnClickListen'");
    target.find_Activity_Sociaty_Order_Ll = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickListen(p0);
        }
      });
    // newGame is bound only as a field; DiscoverFragment sets its click listener itself when it
    // shows the featured game.
    view = finder.findRequiredView(source, R.id.new_game, "field 'newGame'");
    target.newGame = (LinearLayout) view;
    // This view has a click binding but no field, so it is looked up, given a listener and not
    // stored.
    view = finder.findRequiredView(source, R.id.lv_mine_my_game, "method 'OnClickListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickListen(p0);
        }
      });
    // Like the previous lookup, this one exists only to attach the click listener.
    view = finder.findRequiredView(source, R.id.find_Activity_Essence_Soft, "method 'OnClickListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickListen(p0);
        }
      });
  }

  /**
   * Every field set in inject is nulled here; the click listeners stay on the views themselves.
   */
  @Override public void reset(com.miverix.lulu.view.main.discover.DiscoverFragment target) {
    target.mTvTitle = null;
    target.gameLay = null;
    target.appLay = null;
    target.infoLay = null;
    target.find_Activity_Same_Game_Ll = null;
    target.listview = null;
    target.mGameIcon = null;
    target.mGameName = null;
    target.mGameCircle = null;
    target.find_Activity_User_Trends = null;
    target.find_Activity_Action_Ll = null;
    target.find_Activity_Sociaty_Order_Ll = null;
    target.newGame = null;
  }
}

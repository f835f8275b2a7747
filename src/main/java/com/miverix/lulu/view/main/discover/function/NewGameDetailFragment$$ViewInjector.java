/*
 * Binds the game detail screen's views and click handlers, and later releases those view
 * references. inject looks up each view in source by id through the finder, casts it to the target
 * field's declared type and assigns it. It also gives four views click listeners that forward to
 * methods on target. reset clears the twelve view fields that inject filled. It leaves the click
 * listeners in place. Because every lookup uses findRequiredView, a layout without one of these
 * ids stops injection at that lookup.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.parallaxviewpager.SlidingTabLayout;

public class NewGameDetailFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.discover.function.NewGameDetailFragment> {
  /**
   * Fields are assigned in declaration order before any listener is attached, so a click can never
   * reach target before all its view fields are set. Each description string names the field or
   * method that needed the view, so a lookup failure can report which binding broke.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.discover.function.NewGameDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_game_progress, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.boutique_progress_text, "field 'progressBarText'");
    target.progressBarText = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_down, "field 'bottom_down'");
    target.bottom_down = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.civ_game_detail_avatar, "field 'gameIcon'");
    target.gameIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_game_detail_type, "field 'tvGameType'");
    target.tvGameType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_game_detail_size, "field 'tvGameSize'");
    target.tvGameSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_into_society_count, "field 'tvSociatyCount'");
    target.tvSociatyCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_player_count, "field 'tvPlayCount'");
    target.tvPlayCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.civ_game_detail_nick, "field 'tvGameName'");
    target.tvGameName = (TextView) view;
    view = finder.findRequiredView(source, R.id.game_banner, "field 'gameBanner'");
    target.gameBanner = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.navig_tab, "field 'mNavigBar'");
    target.mNavigBar = (SlidingTabLayout) view;
    view = finder.findRequiredView(source, R.id.headerLl, "field 'mTopImage'");
    target.mTopImage = (LinearLayout) view;
    // The four clickable ids get listeners but no fields, because target only needs their clicks.
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on exit or a jump row
    // calls the target method once.
    view = finder.findRequiredView(source, R.id.exit, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.back_hall_game, "method 'backHallGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.backHallGame();
      }
    });
    view = finder.findRequiredView(source, R.id.entry_ll, "method 'JumpSociaty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.JumpSociaty();
      }
    });
    view = finder.findRequiredView(source, R.id.play_ll, "method 'JumpPlayUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.JumpPlayUser();
      }
    });
  }

  /**
   * Only the fields set in inject are nulled. Click listeners stay on the detached views, and the
   * anonymous listeners still hold target.
   */
  @Override public void reset(com.miverix.lulu.view.main.discover.function.NewGameDetailFragment target) {
    target.progressBar = null;
    target.progressBarText = null;
    target.bottom_down = null;
    target.gameIcon = null;
    target.tvGameType = null;
    target.tvGameSize = null;
    target.tvSociatyCount = null;
    target.tvPlayCount = null;
    target.tvGameName = null;
    target.gameBanner = null;
    target.mNavigBar = null;
    target.mTopImage = null;
  }
}

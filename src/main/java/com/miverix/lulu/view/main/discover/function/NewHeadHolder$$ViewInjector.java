/*
 * Wires a game detail header by looking up each required view in the source and casting it to its
 * field's type. Four of the views also get click listeners that call the holder's navigation or
 * exit methods. findRequiredView fails with the quoted description when an id is missing, so every
 * id listed must exist in the inflated layout. reset nulls only the fields, and the listeners stay
 * on the views.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class NewHeadHolder$$ViewInjector implements ButterKnife.Injector<NewHeadHolder> {
  @Override public void inject(final ButterKnife.Finder finder, final NewHeadHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_game_detail_avatar, "field 'gameIcon'");
    target.gameIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_game_detail_type, "field 'tvGameType'");
    target.tvGameType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_game_detail_size, "field 'tvGameSize'");
    target.tvGameSize = (TextView) view;
    // This view is both stored in tvSociatyCount and made clickable, so one lookup serves the
    // field and the handler.
    view = finder.findRequiredView(source, R.id.tv_into_society_count, "field 'tvSociatyCount' and method 'JumpSociaty'");
    target.tvSociatyCount = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.JumpSociaty();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_player_count, "field 'tvPlayCount' and method 'JumpPlayUser'");
    target.tvPlayCount = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.JumpPlayUser();
        }
      });
    view = finder.findRequiredView(source, R.id.civ_game_detail_nick, "field 'tvGameName'");
    target.tvGameName = (TextView) view;
    view = finder.findRequiredView(source, R.id.game_banner, "field 'gameBanner'");
    target.gameBanner = (SimpleDraweeView) view;
    // back_hall_game and exit have no field; their views are looked up only to attach click
    // handlers.
    view = finder.findRequiredView(source, R.id.back_hall_game, "method 'backHallGame'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backHallGame();
        }
      });
    view = finder.findRequiredView(source, R.id.exit, "method 'exit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exit();
        }
      });
  }

  @Override public void reset(NewHeadHolder target) {
    target.gameIcon = null;
    target.tvGameType = null;
    target.tvGameSize = null;
    target.tvSociatyCount = null;
    target.tvPlayCount = null;
    target.tvGameName = null;
    target.gameBanner = null;
  }
}

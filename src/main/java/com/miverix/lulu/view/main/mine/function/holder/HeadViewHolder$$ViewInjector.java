/*
 * Binds each view field of HeadViewHolder to the view with the matching id in a given source, and
 * clears the fields again. inject looks up every id as a required view through the ButterKnife
 * finder, then casts it to the field's declared type. If an id is missing, injection fails, and
 * the error carries the quoted field description. reset sets the same fields back to null so the
 * holder no longer references the views. HeadViewHolder's constructor reaches inject through
 * ButterKnife.inject.
 */
package com.miverix.lulu.view.main.mine.function.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.HorizontalListView;

/**
 * Implements ButterKnife's Injector contract for HeadViewHolder; ButterKnife locates this class by
 * the holder's class name plus the $$ViewInjector suffix.
 */
public class HeadViewHolder$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.mine.function.holder.HeadViewHolder> {
  /**
   * source is whatever the finder searches, such as the root View that HeadViewHolder passes in.
   * target is the holder whose fields are assigned directly, which requires them to be accessible
   * from this class.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.mine.function.holder.HeadViewHolder target, Object source) {
    // A single local is reused for every lookup, and each value is cast immediately after it is
    // found.
    View view;
    // The quoted description names the field in the error raised when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.iv_detail_avatar, "field 'userAvatar'");
    target.userAvatar = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_focusnum, "field 'focusNum'");
    target.focusNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_fansnum, "field 'fansNum'");
    target.fansNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_sign, "field 'sign'");
    target.sign = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_distance, "field 'distance'");
    target.distance = (TextView) view;
    // The view at hv_detail_photos is cast to LinearLayout, so the layout must declare a
    // LinearLayout or a subclass there, or the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.hv_detail_photos, "field 'photoWall'");
    target.photoWall = (LinearLayout) view;
    // The same cast rule applies here: whatever sits at tv_detail_sex must be an ImageView.
    view = finder.findRequiredView(source, R.id.tv_detail_sex, "field 'gender'");
    target.gender = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_level, "field 'level'");
    target.level = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_society, "field 'societyName'");
    target.societyName = (TextView) view;
    // playedGames needs the project's HorizontalListView widget at hlv_detail_games.
    view = finder.findRequiredView(source, R.id.hlv_detail_games, "field 'playedGames'");
    target.playedGames = (HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.who_submit_tv, "field 'whoSubmitTv'");
    target.whoSubmitTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.focuse_ll, "field 'focuseLl'");
    target.focuseLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fans_ll, "field 'fans_ll'");
    target.fans_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_user_nick, "field 'userNick'");
    target.userNick = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'userId'");
    target.userId = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_sociaty_ll, "field 'noSociatyLl'");
    target.noSociatyLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.has_sociaty_ll, "field 'hasSociaty'");
    target.hasSociaty = (LinearLayout) view;
    // pic1, pic2 and pic3 are found here; the holder's constructor then copies them into imgList.
    view = finder.findRequiredView(source, R.id.photo1, "field 'pic1'");
    target.pic1 = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.photo2, "field 'pic2'");
    target.pic2 = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.photo3, "field 'pic3'");
    target.pic3 = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.exit, "field 'exit'");
    target.exit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.join_or_invite_tv, "field 'joinOrInviteTv'");
    target.joinOrInviteTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.focuse_list, "field 'focuse_list'");
    target.focuse_list = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sociaty_icon, "field 'sociatyIcon'");
    target.sociatyIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tvReport'");
    target.tvReport = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sociaty_desc, "field 'tvDesc'");
    target.tvDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_game_center, "field 'gameCenter'");
    target.gameCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_game_center, "field 'llGameCenter'");
    target.llGameCenter = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.user_sociaty, "field 'userSociaty'");
    target.userSociaty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edit_iv, "field 'editIv'");
    target.editIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.no_submit, "field 'noSubmit'");
    target.noSubmit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.has_focuse, "field 'has_focuse'");
    target.has_focuse = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_photo, "field 'add_photo'");
    target.add_photo = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.show_photo, "field 'show_photo'");
    target.show_photo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_photo_show, "field 'll_photo_show'");
    target.ll_photo_show = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, so the holder no longer keeps the views alive. imgList is
   * not touched, so it still references the three picture views.
   */
  @Override public void reset(com.miverix.lulu.view.main.mine.function.holder.HeadViewHolder target) {
    target.userAvatar = null;
    target.focusNum = null;
    target.fansNum = null;
    target.sign = null;
    target.distance = null;
    target.photoWall = null;
    target.gender = null;
    target.address = null;
    target.level = null;
    target.societyName = null;
    target.playedGames = null;
    target.llSubmit = null;
    target.whoSubmitTv = null;
    target.focuseLl = null;
    target.fans_ll = null;
    target.userNick = null;
    target.userId = null;
    target.noSociatyLl = null;
    target.hasSociaty = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.exit = null;
    target.joinOrInviteTv = null;
    target.focuse_list = null;
    target.sociatyIcon = null;
    target.tvReport = null;
    target.tvDesc = null;
    target.gameCenter = null;
    target.llGameCenter = null;
    target.userSociaty = null;
    target.editIv = null;
    target.noSubmit = null;
    target.has_focuse = null;
    target.add_photo = null;
    target.show_photo = null;
    target.ll_photo_show = null;
  }
}

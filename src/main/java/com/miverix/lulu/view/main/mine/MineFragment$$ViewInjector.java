/*
 * Binds MineFragment's widget fields and click handlers to the views found by resource id in a
 * source, and clears those fields again on reset. inject looks up each id with findRequiredView,
 * casts the result to the field's declared widget type and assigns it. For clickable ids it
 * attaches a DebouncingOnClickListener that forwards to a fragment method. Twelve ids share
 * JumpToOther, which receives the clicked view so it can branch on that view's id. reset sets each
 * bound field to null and leaves the listeners on the views untouched.
 */
package com.miverix.lulu.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

/**
 * Implements ButterKnife's Injector contract for MineFragment, so ButterKnife finds it by the
 * fragment's class name plus the $$ViewInjector suffix.
 */
public class MineFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.mine.MineFragment> {
  /**
   * finder abstracts how source is searched, and target receives the views. Each findRequiredView
   * throws if the id is absent from source, and the quoted description names the field or method
   * in the error. A layout that drops one of these ids therefore fails here, at inject time,
   * rather than later as a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.mine.MineFragment target, Object source) {
    View view;
    // view is reused as a scratch variable, so each cast must directly follow its own lookup; the
    // order between different ids has no effect.
    view = finder.findRequiredView(source, R.id.frg_Mine_Show_My_Game, "field 'frgMineShowMyGame'");
    // A ClassCastException at any of these casts means the layout declares a different widget type
    // for that id than the field does.
    target.frgMineShowMyGame = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sdv_mine_avatar, "field 'mUserIcon'");
    target.mUserIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'mUserNick'");
    target.mUserNick = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_id, "field 'mUserId'");
    target.mUserId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_fans, "field 'mUserFans'");
    target.mUserFans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_sign, "field 'mUserSign'");
    target.mUserSign = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_diamond_count, "field 'mDiamondCount'");
    target.mDiamondCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_score_count, "field 'mScoreCount'");
    target.mScoreCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vouchers_count, "field 'mVouchersCount'");
    target.mVouchersCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'mGiftCount'");
    target.mGiftCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'mVersionTv'");
    target.mVersionTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.diamond_circle, "field 'mDiamondIv'");
    target.mDiamondIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.score_circle, "field 'mScoreIv'");
    target.mScoreIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vouchers_circle, "field 'mVouchersIv'");
    target.mVouchersIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gift_circle, "field 'mGiftIv'");
    target.mGiftIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_focus, "field 'myFrgUserFocusTv'");
    target.myFrgUserFocusTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sdv_mine_bg, "field 'mSdvMineBg'");
    target.mSdvMineBg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.lv_mine_info, "field 'mLvInfo'");
    target.mLvInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_mine_data, "field 'mLvMineData'");
    target.mLvMineData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_mine_my_game_layout, "field 'myGameLay'");
    target.myGameLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_mine_no_society, "field 'mNoSociety'");
    target.mNoSociety = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_mine_has_society, "field 'mHasSociety'");
    target.mHasSociety = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sdv_mine_society_avatar, "field 'mSocietyAvatar'");
    target.mSocietyAvatar = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_society_name, "field 'mSocietyName'");
    target.mSocietyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_society_desc, "field 'mSocietyDesc'");
    target.mSocietyDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_mine_society_button, "field 'mSocietyBtn'");
    target.mSocietyBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_mine_society_button_content, "field 'mSocietyBtnContent'");
    target.mSocietyBtnContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_mine_society, "field 'mMineSociety'");
    target.mMineSociety = (LinearLayout) view;
    // This id is both stored in a field and wired to JumpToOther, which is why the description
    // names a field and a method.
    view = finder.findRequiredView(source, R.id.lv_mine_level_introduce, "field 'mMineLevelIntroduce' and method 'JumpToOther'");
    target.mMineLevelIntroduce = (LinearLayout) view;
    // The listener passes the clicked view on, so JumpToOther can switch on its id.
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled and clicks are re-enabled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mine_level, "field 'mLevelIcon'");
    target.mLevelIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_rank, "field 'mLevelRank'");
    target.mLevelRank = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_exp, "field 'mLevelExp'");
    target.mLevelExp = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_up_exp, "field 'mLevelUpExp'");
    target.mLevelUpExp = (TextView) view;
    view = finder.findRequiredView(source, R.id.pb_mine_progress, "field 'mLevelProgress'");
    target.mLevelProgress = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.lv_mine_location, "field 'mMineLocation'");
    target.mMineLocation = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_mine_address, "field 'mMineAddress'");
    target.mMineAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_distance, "field 'mMineDistance'");
    target.mMineDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mine_distance_time, "field 'mMineDistanceTime'");
    target.mMineDistanceTime = (TextView) view;
    // Ids bound only to a method get a listener but no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.lv_mine_focus, "method 'FocusLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // FocusLl and FansLl take no argument, so the clicked view is not forwarded to them.
          target.FocusLl();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_fans, "method 'FansLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.FansLl();
        }
      });
    // From here down to the FAQ entry, each id calls JumpToOther. An id added there without a
    // matching case passes JumpToOther's guards and then opens nothing.
    view = finder.findRequiredView(source, R.id.lv_mine_detail, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_diamond_count, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_score_count, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_vouchers_count, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_gift_count, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_my_game, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_my_task, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_my_collect, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_setting, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_my_album, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_my_dynamic, "method 'JumpToOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToOther(p0);
        }
      });
    // help and CheckUpdate also ignore the clicked view.
    view = finder.findRequiredView(source, R.id.lv_mine_faq, "method 'help'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.help();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_mine_check_update, "method 'CheckUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.CheckUpdate();
        }
      });
  }

  /**
   * Clears each field that inject assigned, in the same order, so that after reset the fragment
   * holds no references to those views; method-only ids have no entry here.
   */
  @Override public void reset(com.miverix.lulu.view.main.mine.MineFragment target) {
    target.frgMineShowMyGame = null;
    target.mUserIcon = null;
    target.mUserNick = null;
    target.mUserId = null;
    target.mUserFans = null;
    target.mUserSign = null;
    target.mDiamondCount = null;
    target.mScoreCount = null;
    target.mVouchersCount = null;
    target.mGiftCount = null;
    target.mVersionTv = null;
    target.mDiamondIv = null;
    target.mScoreIv = null;
    target.mVouchersIv = null;
    target.mGiftIv = null;
    target.myFrgUserFocusTv = null;
    target.mSdvMineBg = null;
    target.mLvInfo = null;
    target.mLvMineData = null;
    target.myGameLay = null;
    target.mNoSociety = null;
    target.mHasSociety = null;
    target.mSocietyAvatar = null;
    target.mSocietyName = null;
    target.mSocietyDesc = null;
    target.mSocietyBtn = null;
    target.mSocietyBtnContent = null;
    target.mMineSociety = null;
    target.mMineLevelIntroduce = null;
    target.mLevelIcon = null;
    target.mLevelRank = null;
    target.mLevelExp = null;
    target.mLevelUpExp = null;
    target.mLevelProgress = null;
    target.mMineLocation = null;
    target.mMineAddress = null;
    target.mMineDistance = null;
    target.mMineDistanceTime = null;
  }
}

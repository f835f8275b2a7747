/*
 * Binds the views of a GroupInfoFragment to its fields and clears them again. inject looks up each
 * of fifteen layout ids in the given source and casts the result into the matching field. reset
 * sets the same fifteen fields back to null. The target's fields are assigned directly, so they
 * must stay visible to this class from the same package, and inject must run before the fragment
 * touches any of them.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.NoScrollGridView;
import com.miverix.lulu.view.widget.SwitchButton;

public class GroupInfoFragment$$ViewInjector implements ButterKnife.Injector<GroupInfoFragment> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the source,
   * so every one of these views is mandatory in the layout. Each cast also fails if the layout
   * declares a different widget type for that id, for example if tv_group_name were not a
   * TextView.
   */
  @Override public void inject(ButterKnife.Finder finder, final GroupInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_group_members, "field 'mGvMembers'");
    target.mGvMembers = (NoScrollGridView) view;
    view = finder.findRequiredView(source, R.id.btn_group_exit, "field 'mBtnExit'");
    target.mBtnExit = (Button) view;
    view = finder.findRequiredView(source, R.id.my_game_progress, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.boutique_progress_text, "field 'progressBarText'");
    target.progressBarText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_group_report, "field 'mTxtReport'");
    target.mTxtReport = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_group_memberscount, "field 'mTxtGroupCount'");
    target.mTxtGroupCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.sb_group_verify, "field 'mSbVerify'");
    target.mSbVerify = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.sb_group_intop, "field 'mSbInTop'");
    target.mSbInTop = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.sb_group_disturb, "field 'mSbDisturb'");
    target.mSbDisturb = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mGroupName'");
    target.mGroupName = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_group_setname, "field 'mLvSetName'");
    target.mLvSetName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_group_game_layout, "field 'mRlGameLayout'");
    target.mRlGameLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_group_game_icon, "field 'mGameIcon'");
    target.mGameIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_group_game_name, "field 'mGameNane'");
    target.mGameNane = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_group_game_info, "field 'mGameInfo'");
    target.mGameInfo = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject set, so the fragment keeps no view references once its
   * views are gone. A field added to inject needs a matching line here, or it will outlive its
   * view.
   */
  @Override public void reset(GroupInfoFragment target) {
    target.mGvMembers = null;
    target.mBtnExit = null;
    target.progressBar = null;
    target.progressBarText = null;
    target.mTxtReport = null;
    target.mTxtGroupCount = null;
    target.mSbVerify = null;
    target.mSbInTop = null;
    target.mSbDisturb = null;
    target.mGroupName = null;
    target.mLvSetName = null;
    target.mRlGameLayout = null;
    target.mGameIcon = null;
    target.mGameNane = null;
    target.mGameInfo = null;
  }
}

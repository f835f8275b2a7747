/*
 * Binds the header row of the circle detail list into a CircleDetailFragment.HeadViewHolder.
 * inject looks up each view by id inside source, which is the inflated header view the holder's
 * constructor passes to ButterKnife.inject, and casts it into the matching field. reset sets every
 * one of those fields back to null. No listeners are attached here: the fragment sets them in
 * initHeadData each time it fills the header with fetched data. Because the constructor calls
 * ButterKnife.inject first, every field is bound before the constructor's next statement runs.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.NoScrollGridView;

public class CircleDetailFragment$HeadViewHolder$$ViewInjector implements ButterKnife.Injector<CircleDetailFragment.HeadViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final CircleDetailFragment.HeadViewHolder target, Object source) {

    // Every lookup is required, so a header layout lacking any one of these ids makes inject
    // throw, and the holder cannot be constructed.
    View view;
    view = finder.findRequiredView(source, R.id.iv_guild_circle_icon, "field 'mHeadIcon'");
    target.mHeadIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_guild_circle_name, "field 'mHeadName'");
    target.mHeadName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guild_circle_time, "field 'mHeadTime'");
    target.mHeadTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guild_circle_content, "field 'mHeadTitle'");
    target.mHeadTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_guildcircle_sex, "field 'mHeadSex'");
    target.mHeadSex = (ImageView) view;
    // mHeadOw is a SimpleDraweeView like mHeadIcon. The fragment either hides it or loads a URL
    // into it through FrescoImageLoader.
    view = finder.findRequiredView(source, R.id.iv_guildcircle_ow, "field 'mHeadOw'");
    target.mHeadOw = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_guildcircle_like, "field 'mHeadLike'");
    target.mHeadLike = (TextView) view;
    view = finder.findRequiredView(source, R.id.praise_iv, "field 'praise_iv'");
    target.praise_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guildcircle_common, "field 'mHeadCommon'");
    target.mHeadCommon = (TextView) view;
    view = finder.findRequiredView(source, R.id.gv_guild_circle, "field 'mGridView'");
    target.mGridView = (NoScrollGridView) view;
    view = finder.findRequiredView(source, R.id.iv_guildcircle_nouse, "field 'mNoUseIv'");
    target.mNoUseIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.praise_ll, "field 'praise_ll'");
    target.praise_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.commom_ll, "field 'commom_ll'");
    target.commom_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.voice_ll, "field 'voice_ll'");
    target.voice_ll = (LinearLayout) view;
    // view_chat_audio is stored as a plain View without a cast. The fragment only reads its
    // background, as an AnimationDrawable, while playing the voice clip.
    view = finder.findRequiredView(source, R.id.view_chat_audio, "field 'view_chat_audio'");
    target.view_chat_audio = view;
    view = finder.findRequiredView(source, R.id.tv_chat_duration, "field 'audLen'");
    target.audLen = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_chat_audio, "field 'txt_chat_audio'");
    target.txt_chat_audio = (TextView) view;
    view = finder.findRequiredView(source, R.id.top_tv, "field 'top'");
    target.top = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lv_chat_content, "field 'outLinear'");
    target.outLinear = (LinearLayout) view;
    // The fragment shows this progress bar while the voice file downloads and hides it when
    // playback starts, when the download fails, or when no playable file is found.
    view = finder.findRequiredView(source, R.id.prob_chat_progress, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  /**
   * reset nulls the same twenty fields that inject set, in the same order, and leaves the views
   * themselves untouched.
   */
  @Override public void reset(CircleDetailFragment.HeadViewHolder target) {
    target.mHeadIcon = null;
    target.mHeadName = null;
    target.mHeadTime = null;
    target.mHeadTitle = null;
    target.mHeadSex = null;
    target.mHeadOw = null;
    target.mHeadLike = null;
    target.praise_iv = null;
    target.mHeadCommon = null;
    target.mGridView = null;
    target.mNoUseIv = null;
    target.praise_ll = null;
    target.commom_ll = null;
    target.voice_ll = null;
    target.view_chat_audio = null;
    target.audLen = null;
    target.txt_chat_audio = null;
    target.top = null;
    target.outLinear = null;
    target.mProgressBar = null;
  }
}

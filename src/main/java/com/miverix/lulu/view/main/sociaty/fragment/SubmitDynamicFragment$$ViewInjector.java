/*
 * Connects SubmitDynamicFragment's layout to its fields and click handlers. inject looks up each
 * id under source through the Finder, casts the view to the field's type and stores it. For
 * clickable ids it attaches a debouncing listener that forwards the click to the fragment's
 * handler method. reset nulls the same fields afterwards. The fragment's view fields are only
 * usable between the two calls.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yl.lib.widget.FlowLayout;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.emo.EmoGridView;

/**
 * Writes straight into the fragment's protected fields and calls its public handlers. It can reach
 * them because both classes sit in the same package.
 */
public class SubmitDynamicFragment$$ViewInjector implements ButterKnife.Injector<SubmitDynamicFragment> {
  /**
   * findRequiredView fails when an id is absent under source, and the quoted text names the field
   * or method that needed it. Every view here is required, so a layout missing any one of these
   * ids fails the whole injection. The single view variable is reused for each lookup, so each
   * cast must match the real widget type of that id.
   */
  @Override public void inject(ButterKnife.Finder finder, final SubmitDynamicFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_submit_dynamic, "field 'mSubmitEt'");
    target.mSubmitEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_submit_left, "field 'mLeftTv'");
    target.mLeftTv = (TextView) view;
    // This view is both stored and clickable. A CheckBox toggles its own checked state before its
    // click listener runs, so submitToCircle already sees the new state.
    view = finder.findRequiredView(source, R.id.cb_add_game, "field 'cbAddGame' and method 'submitToCircle'");
    target.cbAddGame = (CheckBox) view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitToCircle();
        }
      });
    view = finder.findRequiredView(source, R.id.sub_emo_gridview, "field 'mEmoGv'");
    target.mEmoGv = (EmoGridView) view;
    view = finder.findRequiredView(source, R.id.btn_record, "field 'btn_record'");
    target.btn_record = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.btn_change, "field 'mBtnChange'");
    target.mBtnChange = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.rg_voice_btn, "field 'mVoiceRadioGroup'");
    target.mVoiceRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_voice_tabchange, "field 'mTabChange'");
    target.mTabChange = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_voice_tabcall, "field 'mTabCall'");
    target.mTabCall = (RadioButton) view;
    // img_audio shares the OnClick handler with the effect buttons. OnClick has no case for this
    // id, so the click leaves audioType as it is and only toggles the effect and record panes.
    view = finder.findRequiredView(source, R.id.img_audio, "field 'imgAudio' and method 'OnClick'");
    target.imgAudio = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hsv_audio, "field 'hsvAudio'");
    target.hsvAudio = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_record, "field 'mRecordLayout'");
    target.mRecordLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_chat_audio, "field 'txt_chat_audio'");
    target.txt_chat_audio = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_chat_audio, "field 'view_chat_audio'");
    // view_chat_audio is kept as a plain View with no cast. The fragment later reads its
    // background as an AnimationDrawable.
    target.view_chat_audio = view;
    view = finder.findRequiredView(source, R.id.tv_chat_duration, "field 'audLen'");
    target.audLen = (TextView) view;
    view = finder.findRequiredView(source, R.id.voice_ll, "field 'voiceLl'");
    target.voiceLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.local_ll, "field 'showLocal'");
    target.showLocal = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_local, "field 'localName'");
    target.localName = (TextView) view;
    view = finder.findRequiredView(source, R.id.photo_flow, "field 'flowLayout'");
    target.flowLayout = (FlowLayout) view;
    // From here on, ids are bound only for clicks and no field is stored, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_submit_clear, "method 'clear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clear();
        }
      });
    view = finder.findRequiredView(source, R.id.remove_local, "method 'clearLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.remove_voice, "method 'removeVoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.removeVoice();
        }
      });
    // The six effect buttons all pass the clicked view to OnClick, which maps its id to an
    // audioType from 0 to 5.
    view = finder.findRequiredView(source, R.id.audio_blame, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.audio_ypeople, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.audio_woman, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.audio_man, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.audio_echo, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.audio_ost, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_submit_close, "method 'closeEmo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeEmo();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_submit_voice, "method 'showVoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showVoice();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_submit_album, "method 'selectFromAlbum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectFromAlbum();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_submit_emo, "method 'selectEmo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectEmo();
        }
      });
    // The clicked view is handed to playSounds, but playSounds animates the background of
    // view_chat_audio.
    view = finder.findRequiredView(source, R.id.lv_chat_content, "method 'playSounds'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.playSounds(p0);
        }
      });
  }

  /**
   * Nulls the 19 stored view fields but leaves the click listeners attached to the views. Any
   * fragment code that reads these fields after reset sees null.
   */
  @Override public void reset(SubmitDynamicFragment target) {
    target.mSubmitEt = null;
    target.mLeftTv = null;
    target.cbAddGame = null;
    target.mEmoGv = null;
    target.btn_record = null;
    target.mBtnChange = null;
    target.mVoiceRadioGroup = null;
    target.mTabChange = null;
    target.mTabCall = null;
    target.imgAudio = null;
    target.hsvAudio = null;
    target.mRecordLayout = null;
    target.txt_chat_audio = null;
    target.view_chat_audio = null;
    target.audLen = null;
    target.voiceLl = null;
    target.showLocal = null;
    target.localName = null;
    target.flowLayout = null;
  }
}

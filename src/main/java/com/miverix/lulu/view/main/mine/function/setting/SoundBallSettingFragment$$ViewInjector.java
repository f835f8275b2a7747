/*
 * Binds the sound-ball toggle switch and help row of SoundBallSettingFragment by id, failing
 * through findRequiredView if either is missing; reset clears both fields. No listeners are
 * attached here.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.SwitchButton;

public class SoundBallSettingFragment$$ViewInjector implements ButterKnife.Injector<SoundBallSettingFragment> {
  @Override public void inject(ButterKnife.Finder finder, SoundBallSettingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sb_sound_ball_toggle, "field 'mSbBallToggle'");
    target.mSbBallToggle = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.lv_sound_ball_help, "field 'mLvBallHelp'");
    target.mLvBallHelp = (LinearLayout) view;
  }

  @Override public void reset(SoundBallSettingFragment target) {
    target.mSbBallToggle = null;
    target.mLvBallHelp = null;
  }
}

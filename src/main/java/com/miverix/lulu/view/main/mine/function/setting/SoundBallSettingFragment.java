/*
 * Shows the sound-ball settings: one switch stored per user in ConfigurationSp under the
 * "sound_ball_toggle" key, and a help row. afterCreate first calls initTitle, which loads the user
 * id and the saved state and closes the floating window if the switch is off, and then attaches
 * the listeners. Toggling writes the new state at once, and tapping help opens a WebViewFragment
 * inside TitleBarActivity on a FAQ page.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.SwitchButton;

import ly.floatwindow.FloatView;

public class SoundBallSettingFragment extends AbsThemeFragment {

    @InjectView(R.id.sb_sound_ball_toggle)
    protected SwitchButton mSbBallToggle;
    @InjectView(R.id.lv_sound_ball_help)
    protected LinearLayout mLvBallHelp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_ball_setting;
    }

	private long mUid;

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);

		// Must run before the listener is attached: it sets mUid, which the listener uses, and
		// restoring the saved state here triggers no write back.
		initTitle();

		mSbBallToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only stores the flag; turning the switch off here does not close the floating
				// window, which in this class happens only in initTitle.
				ConfigurationSp.instance(mContext,(int) mUid).setCfg("sound_ball_toggle", ConfigurationSp.CfgDimension.SOUND, isChecked);
			}
		});

		mLvBallHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new BundleWidth()
						.with("targetClass", WebViewFragment.class)

						.with("title", "语音球帮助")
						.with("url", Config.FAQ_DATA_URL + "/API/FAQModule/faqdata.aspx?faqcode=WD9")
						.get();
				JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
			}
		});
	}

	private void initTitle() {
		setTitle("语音球设置");
		mUid = DragonApp.INSTANCE.getUserId_2();
		mSbBallToggle.setChecked(ConfigurationSp.instance(mContext,(int) mUid).getCfg("sound_ball_toggle", ConfigurationSp.CfgDimension.SOUND));

		// An off setting closes any floating window each time this screen is created.
		if(!mSbBallToggle.isChecked()){
			FloatView.closeFloat(mContext);
		}
	}
}

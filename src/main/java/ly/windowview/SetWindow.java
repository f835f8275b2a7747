/*
 * Offers the same settings as SetFragment, but as a BaseWindow inside the floating window, using
 * the FloatView service as its context. onCreat reads the music stream's maximum and current
 * volume, then initView restores the switches and seek bar, and initListener wires handlers that
 * save switch changes, set the volume and close the floating window. The preference keys match
 * SetFragment's, so both share stored state.
 */
package ly.windowview;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import ly.base.BaseWindow;
import ly.floatwindow.FloatView;

import com.yl.lib.tools.PreferenceHelper;
import tools.Utils;

import com.miverix.lulu.view.widget.SwitchButton;

/**
 * 设置
 */
public class SetWindow extends BaseWindow {
    /**
     * 获取系统声音的最大值
     */
    int maxVolume;
    /**
     * 获取系统声音的当前值
     */
    int currentVolume;
    AudioManager mAudioManager;
    private SwitchButton isPlay, isRead, isScreen;
    private TextView closeWin;
    private SeekBar seekBar;

    /**
     * Same file and key names as SetFragment, so a change made in either screen shows in the
     * other.
     */
    public static final String FLOAT_SET = "float_set";
    public static final String ISPLAY = "isPlay";
    public static final String ISREAD = "isRead";
    public static final String ISSCREEN = "isScreen";

    public SetWindow(FloatView context, View view) {
        super(context, view);
    }

    /**
     * Must be called after construction and before the window is shown; until then the view fields
     * are null.
     */
    public void onCreat() {
        //获取音频服务
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //获取音频流的最大音量
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取音频流的当前音量
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        initView();
        initListener();
    }

    private void initView() {
        isPlay = (SwitchButton) view.findViewById(Utils.getResourceId(context, "isplay", null));
        isRead = (SwitchButton) view.findViewById(Utils.getResourceId(context, "isread", null));
        isScreen = (SwitchButton) view.findViewById(Utils.getResourceId(context, "isscreen", null));
        seekBar = (SeekBar) view.findViewById(Utils.getResourceId(context, "seekBar", null));
        closeWin = (TextView) view.findViewById(Utils.getResourceId(context, "close_win", null));
        // The stored states are applied before the listeners exist, so restoring them triggers no
        // writes.
        isPlay.setChecked(PreferenceHelper.readBoolean(context, FLOAT_SET, ISPLAY));
        isRead.setChecked(PreferenceHelper.readBoolean(context, FLOAT_SET, ISREAD));
        isScreen.setChecked(PreferenceHelper.readBoolean(context, FLOAT_SET, ISSCREEN));
        //设置最大音量
        seekBar.setMax(maxVolume);
        //设置当前音量
        seekBar.setProgress(currentVolume);
    }

    private void initListener() {
        closeWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears FloatView's static session state first, then closes every FloatView
                // window and stops the service this window belongs to.
                FloatView.open = false;
                FloatView.SESSION_KEY = null;
                FloatView.userHeadImg = null;
                FloatView.closeAll(context, FloatView.class);
                Intent intent = new Intent(context, FloatView.class);
                context.stopService(intent);
            }
        });
        isPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.write(context, FLOAT_SET, ISPLAY, isChecked);
            }
        });
        isRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.write(context, FLOAT_SET, ISREAD, isChecked);
            }
        });
        isScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.write(context, FLOAT_SET, ISSCREEN, isChecked);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //当进度条滑动时调用
                seekBar.setProgress(progress);
                // Progress maps one-to-one to the stream volume index because the bar's max was
                // set from getStreamMaxVolume. Flags of 0 show no system volume panel.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //当进度条开始滑动时被调用
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //当进度滑动停止时被调用
            }
        });
    }
}

/*
 * Settings screen as a support Fragment: three switches stored as booleans in the "float_set"
 * preferences, a seek bar bound to the music stream volume, and a close button that shuts the
 * floating window down. onCreateView reads the stream's maximum and current volume before
 * initView, so the bar's range and position match the device. initView then restores the saved
 * switch states, and initListener attaches handlers that write changes back. The hosting Activity
 * serves as the context throughout.
 */
package ly.windowview;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import ly.floatwindow.FloatView;

import com.yl.lib.tools.PreferenceHelper;
import tools.Utils;

import com.miverix.lulu.view.widget.SwitchButton;

/**
 * 设置
 */
public class SetFragment extends Fragment {
    /**
     * 获取系统声音的最大值
     */
    int maxVolume;
    /**
     * 获取系统声音的当前值
     */
    int currentVolume;
    /**
     * Set in onCreateView and used again by the seek bar handler to change the volume.
     */
    AudioManager mAudioManager;
    private SwitchButton isPlay, isRead, isScreen;
    private TextView closeWin;
    private SeekBar seekBar;

    /**
     * Preference file and key names. SetWindow declares the same strings, so both screens read and
     * write the same stored settings.
     */
    public static final String FLOAT_SET = "float_set";
    public static final String ISPLAY = "isPlay";
    public static final String ISREAD = "isRead";
    public static final String ISSCREEN = "isScreen";
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int id = Utils.getResourceId(getActivity(), "set_view", "layout");
        View view = inflater.inflate(id, null);
        //获取音频服务
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        //获取音频流的最大音量
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取音频流的当前音量
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // initView must come after the volume reads above, because it sizes and positions the bar
        // from maxVolume and currentVolume.
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        isPlay = (SwitchButton) view.findViewById(Utils.getResourceId(getActivity(), "isplay", null));
        isRead = (SwitchButton) view.findViewById(Utils.getResourceId(getActivity(), "isread", null));
        isScreen = (SwitchButton) view.findViewById(Utils.getResourceId(getActivity(), "isscreen", null));
        seekBar = (SeekBar) view.findViewById(Utils.getResourceId(getActivity(), "seekBar", null));
        closeWin = (TextView) view.findViewById(Utils.getResourceId(getActivity(), "close_win", null));
        // The switches are restored before initListener attaches handlers, so restoring the saved
        // states does not write them back.
        isPlay.setChecked(PreferenceHelper.readBoolean(getActivity(), FLOAT_SET, ISPLAY));
        isRead.setChecked(PreferenceHelper.readBoolean(getActivity(), FLOAT_SET, ISREAD));
        isScreen.setChecked(PreferenceHelper.readBoolean(getActivity(), FLOAT_SET, ISSCREEN));
        //设置最大音量
        seekBar.setMax(maxVolume);
        //设置当前音量
        seekBar.setProgress(currentVolume);
    }

    private void initListener() {
        closeWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets FloatView's static open flag, session key and head image, then closes its
                // windows and stops the FloatView service.
                FloatView.open = false;
                FloatView.SESSION_KEY = null;
                FloatView.userHeadImg = null;
                FloatView.closeAll(getActivity(), FloatView.class);
                Intent intent = new Intent(getActivity(), FloatView.class);
                getActivity().stopService(intent);
            }
        });
        isPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.write(getActivity(), FLOAT_SET, ISPLAY, isChecked);
            }
        });
        isRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.write(getActivity(), FLOAT_SET, ISREAD, isChecked);
            }
        });
        isScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.write(getActivity(), FLOAT_SET, ISSCREEN, isChecked);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //当进度条滑动时调用
                seekBar.setProgress(progress);
                // The bar's max equals the stream's max index, so progress passes straight through
                // as the volume index; for example, with max 15 and the thumb at 7, the index
                // becomes 7. fromUser is not checked, so setProgress calls also set the volume.
                // Flags of 0 request no system volume UI.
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

// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): records a voice
// message (AMR) with the platform's MediaRecorder and reports the loudness (0-13) to the handler
// while it records.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {

    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /** Starts a recording for the given chat; returns its file's path (null if it can't start). */
    public String startRecording(String toChatUsername, Context context) {
        discardRecording();
        file = new File(PathUtil.getInstance().getVoicePath(), getVoiceFileName(toChatUsername));
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            file = null;
            return null;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    MediaRecorder current = recorder;
                    if (current != null) {
                        try {
                            int level = current.getMaxAmplitude() * 13 / 0x7FFF;
                            handler.sendMessage(Message.obtain(handler, Math.min(13, Math.max(0, level))));
                        } catch (RuntimeException e) {
                            break;
                        }
                    }
                    SystemClock.sleep(100);
                }
            }
        }).start();
        return file.getAbsolutePath();
    }

    /** Stops the recording; returns its length in whole seconds (0 when nothing was recorded). */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        recording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            file = null;
        }
        recorder.release();
        recorder = null;
        if (file == null || !file.exists() || file.length() == 0) {
            return 0;
        }
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    /** Stops and deletes the recording. */
    public void discardRecording() {
        if (recorder != null) {
            recording = false;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
            }
            recorder.release();
            recorder = null;
        }
        if (file != null && file.exists()) {
            file.delete();
        }
        file = null;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName(String toChatUsername) {
        return toChatUsername + System.currentTimeMillis() + ".amr";
    }
}

/*
 * Records microphone audio as AMR narrow-band into one file on the thread that runs it, polling
 * every 100 ms while the recording flag stays true. Another thread starts a recording by setting
 * the flag and ends it by clearing the flag. The flag and the elapsed time are volatile, so each
 * thread sees the other's writes. On each poll the peak amplitude goes to the screen chosen by the
 * tag. Once the elapsed time reaches the cap, the loop sends the stop message and exits by itself.
 */
package com.miverix.lulu.view.main.message.handler;

import android.media.MediaRecorder;
import android.os.Handler;

import com.yl.lib.tools.Logger;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.sociaty.fragment.SubmitDynamicFragment;

/**
 * Records one voice clip into savePath while isRecording() is true (run it on its own thread).
 * The screen named by the tag gets the volume (message 3, an Integer) as it records and message
 * 4 when the 60 s limit is reached; getRecordTime() gives the length in seconds.
 */
public class AudioRecordHandler implements Runnable {

    public static final int MAX_RECORD_SECONDS = 60;

    private Logger logger = Logger.getLogger(AudioRecordHandler.class);
    private final String savePath;
    private final String tag;
    private volatile boolean recording;
    private volatile float recordTime;

    public AudioRecordHandler(String savePath, String tag) {
        this.savePath = savePath;
        this.tag = tag;
    }

    @Override
    public void run() {
        MediaRecorder recorder = new MediaRecorder();
        long start = System.currentTimeMillis();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(savePath);
            recorder.prepare();
            recorder.start();
            // The flag must already be true when run starts, or the loop is skipped and stop()
            // follows start() at once.
            while (recording) {
                // Example: 2350 ms after start this is 2.35f.
                recordTime = (System.currentTimeMillis() - start) / 1000f;
                Handler handler = getUiHandler();
                if (handler != null) {
                    handler.obtainMessage(3, recorder.getMaxAmplitude()).sendToTarget();
                    // The cap is only checked when a handler was found, so with no screen handler
                    // the recording runs until the flag is cleared.
                    if (recordTime >= MAX_RECORD_SECONDS) {
                        handler.obtainMessage(4).sendToTarget();
                        break;
                    }
                }
                Thread.sleep(100);
            }
            // Read again after the loop so the stored length includes the last sleep.
            recordTime = (System.currentTimeMillis() - start) / 1000f;
            recorder.stop();
        } catch (Exception e) {
            logger.e("record " + savePath + " failed: " + e.getMessage());
        } finally {
            recorder.release();
            // Cleared even after a failure or the cap, so isRecording() shows callers that
            // recording has ended.
            recording = false;
        }
    }

    private Handler getUiHandler() {
        return SubmitDynamicFragment.ACTIVITY.equals(tag) ? SubmitDynamicFragment.getUiHandler()
                : ConversationActivity.getUiHandler();
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public float getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(float recordTime) {
        this.recordTime = recordTime;
    }
}

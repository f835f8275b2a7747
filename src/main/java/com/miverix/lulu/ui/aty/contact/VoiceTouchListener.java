/*
 * Drives a press-and-hold voice recording from one view's touch events. ACTION_DOWN checks
 * storage, takes the activity's wake lock, stops any voice playing through VoicePlayClickListener
 * and starts activity.voiceRecorder; MOVE only switches the hint by whether the finger is above
 * the view; UP releases the lock and either discards the recording or stops it and sends it
 * through activity.sendVoice. Returning true from DOWN is what keeps MOVE and UP arriving; any
 * other action cleans up like a cancel.
 */
package com.miverix.lulu.ui.aty.contact;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.miverix.lulu.R;
import com.miverix.lulu.im.MessageTextFormatter;

import java.io.File;

/**
 * ChatActivity's hold-to-talk area: pressing starts a recording (the screen kept on, a playing
 * voice message stopped), sliding up above the area turns the hint to "release to cancel",
 * releasing there throws the recording away, releasing elsewhere sends it as a voice message.
 */
class VoiceTouchListener implements View.OnTouchListener {

    private final ChatActivity activity;

    VoiceTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false declines the gesture, so no MOVE or UP follows and nothing is
                // recorded.
                if (!MessageTextFormatter.isSdCardAvailable()) {
                    Toast.makeText(activity, R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
                    return false;
                }
                try {
                    v.setPressed(true);
                    // The wake lock is taken before anything that can throw; each exit below
                    // releases it only when isHeld, so a failed start does not leave it held.
                    activity.wakeLock.acquire();
                    if (VoicePlayClickListener.isPlaying) {
                        VoicePlayClickListener.currentListener.stopPlayVoice();
                    }
                    activity.recordingContainer.setVisibility(View.VISIBLE);
                    activity.recordingHint.setText(R.string.move_up_to_cancel);
                    activity.recordingHint.setBackgroundColor(0);
                    // A null result from startRecording counts as failure and goes into the same
                    // cleanup as an exception.
                    if (activity.voiceRecorder.startRecording(activity.targetId, activity.getApplicationContext()) == null) {
                        throw new IllegalStateException("no recording");
                    }
                } catch (Exception e) {
                    // Undoes each DOWN step: pressed state, wake lock, partial recording and the
                    // recording panel; the toast puts the failure down to a missing permission.
                    v.setPressed(false);
                    if (activity.wakeLock.isHeld()) {
                        activity.wakeLock.release();
                    }
                    activity.voiceRecorder.discardRecording();
                    activity.recordingContainer.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, R.string.recording_without_permission, Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the touched view, so a negative value means the finger is above
                // its top edge; for example y = -20 shows the red release-to-cancel hint, y = 15
                // restores the normal one.
                if (event.getY() < 0) {
                    activity.recordingHint.setText(R.string.release_to_cancel);
                    activity.recordingHint.setBackgroundColor(0xFFB71C1C);
                } else {
                    activity.recordingHint.setText(R.string.move_up_to_cancel);
                    activity.recordingHint.setBackgroundColor(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                activity.recordingContainer.setVisibility(View.INVISIBLE);
                if (activity.wakeLock.isHeld()) {
                    activity.wakeLock.release();
                }
                // The same above-the-view test decides at release: above discards, inside or below
                // sends.
                if (event.getY() < 0) {
                    activity.voiceRecorder.discardRecording();
                } else {
                    // The path is read before stopRecoding; a length of 0 or less, or a null path,
                    // counts as too short and is discarded, while a length such as 3 goes to
                    // sendVoice as the string "3".
                    String path = activity.voiceRecorder.getVoiceFilePath();
                    int length = activity.voiceRecorder.stopRecoding();
                    if (length > 0 && path != null) {
                        activity.sendVoice(path, new File(path).getName(), Integer.toString(length), false);
                    } else {
                        activity.voiceRecorder.discardRecording();
                        Toast.makeText(activity, R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            // Any other action, such as ACTION_CANCEL, ends the recording without sending it.
            default:
                v.setPressed(false);
                if (activity.wakeLock.isHeld()) {
                    activity.wakeLock.release();
                }
                activity.recordingContainer.setVisibility(View.INVISIBLE);
                activity.voiceRecorder.discardRecording();
                return false;
        }
    }
}

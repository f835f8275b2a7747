/*
 * Plays a chat voice message when its row is clicked, allowing one playback at a time across all
 * rows. Shared static isPlaying and currentListener record which listener owns the running player.
 * onClick stops any current playback; if the click is on the message already playing, that is all
 * it does. Otherwise it plays the local file for sent messages, or, for received ones, acts on the
 * download status. playVoice routes audio, starts the MediaPlayer and animation, and marks
 * received messages read and listened. Completion calls stopPlayVoice, which restores the icon,
 * releases the player and refreshes the adapter. The activity must be a ChatActivity, since its
 * pendingKeyword records the playing message id.
 */
package com.miverix.lulu.ui.aty.contact;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.miverix.lulu.R;

import java.io.File;

public class VoicePlayClickListener implements View.OnClickListener {

    EMMessage message;
    private EMMessage.ChatType chatType;
    VoiceMessageBody body;
    ImageView voiceIcon;
    ImageView unreadIcon;
    private AnimationDrawable animation = null;
    MediaPlayer player = null;
    /**
     * These are static, so they are shared by every listener, and a click in any row can stop a
     * voice started from another row.
     */
    public static boolean isPlaying = false;
    public static VoicePlayClickListener currentListener = null;
    BaseAdapter adapter;
    Activity activity;

    public VoicePlayClickListener(EMMessage message, ImageView v,
                                  ImageView iv_read_status, BaseAdapter adapter, Activity activity,
                                  String username) {
        this.message = message;
        // The cast assumes the message carries a VoiceMessageBody.
        body = (VoiceMessageBody) message.getBody();
        this.unreadIcon = iv_read_status;
        this.adapter = adapter;
        this.voiceIcon = v;
        this.activity = activity;
        this.chatType = message.getChatType();
    }

    /**
     * Relies on showAnimation having already set animation, so it is meant only for a playback
     * that has started.
     */
    public void stopPlayVoice() {
        animation.stop();
        // 恢复图片
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.drawable.chatfrom_voice);
        } else {
            voiceIcon.setImageResource(R.drawable.chatto_voice);
        }
        // stop play voice
        if (player != null) {
            player.stop();
            player.release();
        }
        isPlaying = false;
        ((ChatActivity) activity).pendingKeyword=null;
        // Redrawing the rows lets every row refresh its icon after playback ends.
        adapter.notifyDataSetChanged();
    }

    public void playVoice(String filePath) {
        // A missing file makes the call a silent no-op; no state is changed.
        if (!(new File(filePath).exists())) {
            return;
        }
        ((ChatActivity) activity).pendingKeyword=message.getMsgId();
        AudioManager audioManager = (AudioManager) activity
                .getSystemService(Context.AUDIO_SERVICE);
        player = new MediaPlayer();
        // With the speaker option on, audio goes through the loudspeaker on the ring stream.
        // Otherwise the call is switched to in-call mode on the earpiece and the voice-call
        // stream.
        if (EMChatManager.getInstance().getChatOptions().getUseSpeaker()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            player.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            player.setDataSource(filePath);
            // prepare runs synchronously. The completion listener is registered before start, so
            // the end of playback always reaches stopPlayVoice.
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayVoice(); // stop animation
                }
            });
            // The shared state is set before start, so the next click anywhere can find this
            // listener and stop it.
            isPlaying = true;
            currentListener = this;
            player.start();
            showAnimation();

            // 如果是接收的消息
            if (message.direct == EMMessage.Direct.RECEIVE) {
                try {
                    // A read ack is sent only once per message, and only outside group chats.
                    // Group messages are just flagged as acked locally. If sending throws, the
                    // flag is reset so a later play retries.
                    if (!message.isAcked) {
                        message.isAcked = true;
                        if (chatType != EMMessage.ChatType.GroupChat) {
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(),
                                    message.getMsgId());
                        }
                    }
                } catch (Exception e) {
                    message.isAcked = false;
                }
                // The message is marked listened only while its unread marker is visible, which
                // avoids repeating the call on every replay.
                if (!message.isListened() && unreadIcon != null && unreadIcon.getVisibility() == View.VISIBLE) {
                    // 隐藏自己未播放这条语音消息的标志
                    unreadIcon.setVisibility(View.INVISIBLE);
                    EMChatManager.getInstance()
                            .setMessageListened(message);
                }
            }
        } catch (Exception e) {
            // On any failure during setup the player is released and dropped.
            player.release();
            player = null;
        }
    }

    private void showAnimation() {
        // 播放动画
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.anim.voice_from_icon);
        } else {
            voiceIcon.setImageResource(R.anim.voice_to_icon);
        }
        animation = (AnimationDrawable) voiceIcon.getDrawable();
        animation.start();
    }

    @Override
    public void onClick(View v) {
        String st = activity.getResources().getString(R.string.Is_download_voice_click_later);
        // Clicking the message that is already playing only stops it, acting as a toggle. Clicking
        // a different message stops the old one, then falls through to play the new one.
        if (isPlaying) {
            if(((ChatActivity) activity).pendingKeyword!=null&&((ChatActivity) activity).pendingKeyword.equals(message.getMsgId())){
                currentListener.stopPlayVoice();
                return;
            }
            currentListener.stopPlayVoice();
        }

        if (message.direct == EMMessage.Direct.SEND) {
            // 播放本地语音文件
            playVoice(body.getLocalUrl());
        } else {
            // A received voice plays only after a successful download and only if the local path
            // is an existing regular file.
            if (message.status == EMMessage.Status.SUCCESS) {

                File file = new File(body.getLocalUrl());
                if (file.exists() && file.isFile()) {
                    playVoice(body.getLocalUrl());
                } else {
                    System.err.println("file not exist");
                }

            } else if (message.status == EMMessage.Status.INPROGRESS) {
                Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
            } else if (message.status == EMMessage.Status.FAIL) {
                Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
                // A failed download shows the same wait toast and starts FetchVoiceTask with this
                // listener to fetch the file again.
                new FetchVoiceTask(this).execute(new Void[0]);
            }

        }
    }

}

/*
 * Keeps one shared MediaPlayer and plays local audio clips through it, one at a time. Every call
 * to startPlay first runs stopPlayer, and stopPlayer is the only exit for natural completion, a
 * failed prepare or start, and an explicit stop. Each of those releases the player, nulls it and
 * then calls the listener. So onStop also fires for the old clip when a new clip starts.
 */
package com.miverix.lulu.view.main.message.handler;

import android.media.MediaPlayer;

import com.yl.lib.tools.Logger;

/**
 * Plays one voice clip at a time. Starting a clip stops the one playing; the listener hears when
 * playback stops, whether the clip ended, failed or was stopped.
 */
public class AudioPlayerHandler {

    public interface AudioListener {
        void onStop();
    }

    /**
     * Created lazily by getInstance. The static synchronized method locks the class, so two
     * threads cannot build two instances.
     */
    private static AudioPlayerHandler instance;

    private Logger logger = Logger.getLogger(AudioPlayerHandler.class);
    private MediaPlayer player;
    /**
     * Set before the data source is opened and never cleared, so it still holds the last clip's
     * path after that clip stops or fails.
     */
    private String currentPlayPath;
    private AudioListener audioListener;

    public static synchronized AudioPlayerHandler getInstance() {
        if (instance == null) {
            instance = new AudioPlayerHandler();
        }
        return instance;
    }

    private AudioPlayerHandler() {
    }

    public void setAudioListener(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    public String getCurrentPlayPath() {
        return currentPlayPath;
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public synchronized void startPlay(String filePath) {
        stopPlayer();
        currentPlayPath = filePath;
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayer();
            }
        });
        try {
            player.setDataSource(filePath);
            player.prepare();
            player.start();
        } catch (Exception e) {
            logger.e("play " + filePath + " failed: " + e.getMessage());
            stopPlayer();
        }
    }

    public synchronized void stopPlayer() {
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException e) {
            // the player was never started
        }
        player.release();
        player = null;
        // Runs after player is nulled, so isPlaying() called from inside onStop returns false.
        if (audioListener != null) {
            audioListener.onStop();
        }
    }
}

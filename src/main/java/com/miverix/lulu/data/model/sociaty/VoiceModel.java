package com.miverix.lulu.data.model.sociaty;


/**
 * Voice of a circle post, sent and stored as JSON: the encrypted file path, the bar width in
 * pixels and the length in seconds.
 */
public class VoiceModel {

    String voice;

    int width;

    int duration;

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

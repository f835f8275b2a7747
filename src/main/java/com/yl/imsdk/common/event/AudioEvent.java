/*
 * Single-constant enum whose one value, AUDIO_STOP_PLAY, serves as a marker to compare against.
 */
package com.yl.imsdk.common.event;

public enum AudioEvent {
    AUDIO_STOP_PLAY
}

/*
 * Single-method listener whose onPlayFinished reports that audio playback has ended.
 */
package com.didi.sdk.foundation.msg_audio_player;

public interface AudioPlayCallback {
    void onPlayFinished();
}

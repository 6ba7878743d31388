// Stand-in for the record SDK's PCM recorder contract (com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder), not served by any registry.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

import app.audio.AudioCallbacks;
import app.audio.AudioModule;

/**
 * Reads the microphone while started and hands each read to its sink.
 */
public interface PcmRecorder extends AudioModule.Lifecycle, AudioModule.Listenable {

    void setSink(AudioCallbacks.DataSink sink);
}

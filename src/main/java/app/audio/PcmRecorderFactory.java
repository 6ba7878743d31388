/*
 * Hands out a new default PCM recorder instance on each call to createRecorder.
 */
package app.audio;

import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

public class PcmRecorderFactory {
    public PcmRecorder createRecorder(vf.RecorderStrategy strategy) {
        return new com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder();
    }
}

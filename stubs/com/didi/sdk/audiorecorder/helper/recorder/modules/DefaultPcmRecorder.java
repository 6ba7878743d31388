// Stand-in for the record SDK's default PCM recorder (com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder), not served by any registry.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.audio.AudioProcessModule;
import kg.LogUtil;

/**
 * 16 kHz mono 16-bit PCM from the microphone: while started, a reader thread hands each read of
 * the platform AudioRecord to the sink; stop ends the thread and releases the AudioRecord.
 */
public class DefaultPcmRecorder extends AudioProcessModule implements PcmRecorder {

    public static boolean DEBUG = false;

    public static final int ERROR_READ = 1;

    private static final int SAMPLE_RATE = 16000;

    private AudioRecord record;
    private Thread reader;
    private volatile boolean reading;

    @Override
    public boolean performStart() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            LogUtil.log(tag + "performStart -> " + e);
            return false;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            return false;
        }
        audioRecord.startRecording();
        record = audioRecord;
        reading = true;
        reader = new Thread(() -> read(audioRecord, bufferSize), "DefaultPcmRecorder");
        reader.start();
        return true;
    }

    private void read(AudioRecord audioRecord, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        while (reading) {
            int size = audioRecord.read(buffer, 0, buffer.length);
            if (size < 0) {
                reportError(ERROR_READ);
                return;
            }
            if (size > 0 && sink != null) {
                sink.onData(buffer, size);
            }
        }
    }

    @Override
    public void performStop() {
        // The reader ends after its current read, which a running microphone fills at once.
        reading = false;
        try {
            reader.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        record.stop();
        record.release();
        record = null;
        reader = null;
    }
}

// Stand-in for the maker's speech synthesizer engine (com.didi.speechsynthesizer), not served by any registry:
// no audio is produced; each text becomes silent PCM and the listener hears every step on the main thread.
package com.didi.speechsynthesizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.speechsynthesizer.publicutility.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    public static final int ERR_NONE = 0;
    public static final int ERR_RELEASED = 2001;
    public static final int ERR_EMPTY_TEXT = 2002;
    public static final int ERR_ENGINE_BUSY = 2003;

    /** Bytes of 16-bit silence per spoken character. */
    private static final int PCM_BYTES_PER_CHAR = 320;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> params = new HashMap<>();
    private SpeechSynthesizerListener current;
    private boolean released;
    /** A start was refused as busy: the next cancel makes room, and its caller doesn't report that one. */
    private boolean refused;

    public static SpeechSynthesizer newInstance(int mode, Context context, SpeechSynthesizerListener listener) {
        return new SpeechSynthesizer();
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void setParam(String key, int value) {
        params.put(key, value);
    }

    public int initEngine() {
        return released ? ERR_RELEASED : ERR_NONE;
    }

    public int synthesizeAndSpeak(String text, boolean speak, SpeechSynthesizerListener listener) {
        return start(text, listener);
    }

    public int synthesizeDomainVoice(String text, String domain, SpeechSynthesizerListener listener) {
        return start(text, listener);
    }

    private int start(final String text, final SpeechSynthesizerListener listener) {
        if (released) {
            return ERR_RELEASED;
        }
        if (current != null) {
            refused = true;
            return ERR_ENGINE_BUSY;
        }
        current = listener;
        handler.post(() -> listener.onStartWorking(this));
        if (text == null || text.trim().isEmpty()) {
            handler.post(() -> {
                current = null;
                listener.onError(this, new SpeechError(ERR_EMPTY_TEXT, "empty text"));
            });
            return ERR_NONE;
        }
        final byte[] pcm = new byte[text.length() * PCM_BYTES_PER_CHAR];
        handler.post(() -> listener.onSpeechStart(this));
        handler.post(() -> {
            listener.onNewDataArrive(this, pcm, true);
            listener.onSynthesizeFinish(this);
            listener.onSpeechProgressChanged(this, pcm, text.length());
        });
        handler.post(() -> {
            current = null;
            listener.onSpeechFinish(this);
        });
        return ERR_NONE;
    }

    /**
     * Drops the steps still pending. The task's listener hears the cancel only where it makes room
     * after a busy answer; any other cancel its caller reports.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        SpeechSynthesizerListener listener = current;
        current = null;
        if (listener != null && refused) {
            listener.onCancel(this);
        }
        refused = false;
    }

    public void releaseSynthesizer() {
        cancel();
        released = true;
    }
}

/*
 * Base for audio modules whose subclasses supply performStart and performStop. The public start
 * and stop hold the instance lock and check the started flag first, so each hook runs only on a
 * real change of state. Errors go to an optional listener.
 */
package app.audio;

import java.util.concurrent.atomic.AtomicBoolean;

import kg.LogUtil;

public abstract class AudioProcessModule implements AudioModule.Lifecycle, AudioModule.Listenable {
    /**
     * Built from this object's toString at construction, so log lines from different module
     * instances can be told apart.
     */
    public final String tag = "AudioProcessModule(" + this + ") -> ";

    public AudioCallbacks.ErrorListener listener;
    public AudioCallbacks.DataSink sink;
    public AtomicBoolean started = new AtomicBoolean(false);

    /**
     * @return whether the module is running afterwards
     */
    public abstract boolean performStart();

    public abstract void performStop();

    /**
     * Does nothing when no listener has been set.
     */
    public void reportError(int errorCode) {
        if (listener == null) {
            return;
        }

        listener.onError(errorCode);
    }

    @Override
    public final synchronized boolean isStarted() {
        boolean result = started.get();
        if (com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder.DEBUG) {
            LogUtil.log(tag + "isStarted: " + result);
        }
        return result;
    }

    @Override
    public final void setListener(AudioCallbacks.ErrorListener listener) {
        this.listener = listener;
    }

    public final void setSink(AudioCallbacks.DataSink sink) {
        this.sink = sink;
    }

    @Override
    public final synchronized void start() {
        LogUtil.log(tag + "start -> mIsStarted = " + started.get());
        if (!started.get()) {
            LogUtil.log(tag + "start -> performStart");
            // A false return leaves the flag unset, so a later start call invokes performStart
            // again.
            boolean isStarted = performStart();
            LogUtil.log(tag + "start -> performStart2");
            started.set(isStarted);
            LogUtil.log(tag + "start -> mIsStarted = " + started.get());
        }
    }

    @Override
    public final synchronized void stop() {
        LogUtil.log(tag + "stop -> mIsStarted = " + started.get());
        if (started.get()) {
            // The flag is cleared before performStop runs, so a repeated stop, even one made from
            // inside performStop, does nothing.
            started.set(false);
            LogUtil.log(tag + "stop -> mIsStarted = " + started.get());
            LogUtil.log(tag + "stop -> performStop");
            performStop();
            LogUtil.log(tag + "stop -> performStop2");
        }
    }
}

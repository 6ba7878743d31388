/*
 * Bridges recorded audio to a native wake-word engine and reports results as events. The
 * recorder's frames arrive in onFrame and are written into an in-memory pipe. A single-thread
 * executor runs run(), which reads chunks from the pipe, hands them to WakeUpJni, and posts
 * "wake.up" to listeners on the main thread when the engine returns a positive value. handleEvent
 * parses the params and routes "wp.start", "wp.stop" and "wp.release". Start and stop toggle the
 * volatile stopped flag under a class-wide lock, and release must come last because it shuts down
 * the executor.
 */
package app.wake;

import android.os.Handler;
import android.os.Looper;

import com.xiaoju.didispeech.wake.WakeUpJni;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.audio.AudioSource.FrameListener;
import app.common.AudioPipe;
import app.common.AudioReader;
import app.common.Logger2;
import app.event.EventCallback;
import app.event.EventManager;
import app.record.AudioRecorder;

import org.json.JSONException;
import org.json.JSONObject;

public class WakeUpManager implements EventManager, FrameListener, Runnable
{
    public final String logTag = "EventManagerWake---->";
    /**
     * Guarded by synchronizing on the set itself in add, remove and notify. A HashSet drops
     * duplicate callbacks and gives no delivery order.
     */
    public final Set<EventCallback> listeners = new HashSet();
    public AudioRecorder wakeRecorder;
    public AudioPipe audioPipe;
    public OutputStream pipeOutput;
    public InputStream pipeInput;
    public int sampleRate;
    /**
     * True whenever no read loop should run. It is volatile so run() on the executor thread sees
     * writes made from other threads.
     */
    public volatile boolean stopped;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs both the read loop and the release task, so release work is queued
     * behind any running loop.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final byte[] audioBuffer = new byte[5280];

    public WakeUpManager()
    {
        // The pipe is opened before both stream ends are taken. The manager starts in the stopped
        // state.
        audioPipe = new AudioPipe(32000);
        audioPipe.open();
        pipeOutput = audioPipe.getOutputStream();
        pipeInput = audioPipe.getInputStream();
        stopped = true;
    }

    @Override
    public void onFrame(byte[] data, int length)
    {
        try
        {
            // Called by the recorder for each frame and copies only the first length bytes. An
            // IOException is logged, not thrown back to the recorder.
            pipeOutput.write(data, 0, length);
        }
        catch (IOException e)
        {
            Logger2.error("EventManagerWake---->write data is error=="
                                     + e.getMessage());
        }
    }

    @Override
    public void handleEvent(final String event, final String params, final byte[] data, final int offset, final int length)
    {
        try
        {
            JSONObject json;
            // A null params string falls back to EMPTY_JSON. Malformed JSON, or any JSONException
            // from dispatch, is only logged.
            if (params == null)
            {
                json = EMPTY_JSON;
            }
            else
            {
                json = new JSONObject(params);
            }
            dispatchWakeEvent(event, json, data, offset, length);
        }
        catch (Exception e)
        {
            Logger2.error("EventManagerWake---->sendOnWorkThread is error=="
                                     + e.getMessage());
        }
    }

    private void dispatchWakeEvent(String event, JSONObject params,
                                   byte[] data, int offset, int length) throws JSONException
    {
        if ("wp.start".equals(event))
        {
            // getInt throws when "sample" is missing, so startWake is then never reached.
            sampleRate = params.getInt("sample");
            startWake(params);
        }

        if ("wp.stop".equals(event))
        {
            stopWake();
        }

        // Release stops recording, then queues the native call and the pipe closing on the
        // executor. shutdown refuses any later submit, so the manager cannot be started again
        // after this.
        if ("wp.release".equals(event))
        {
            stopWake();
            executor.submit(new Runnable()
            {
                public void run()
                {
                    WakeUpJni.fiftyfivenfrzxqect();
                    try
                    {
                        pipeOutput.close();
                        pipeInput.close();
                    }
                    catch (IOException e)
                    {
                        Logger2.error("EventManagerWake---->close pipe is error=="
                                                 + e.getMessage());
                    }
                }
            });
            executor.shutdown();
        }
    }

    @Override
    public void addListener(EventCallback callback)
    {
        synchronized (listeners)
        {
            if (callback != null)
            {
                listeners.add(callback);
            }
        }
    }

    @Override
    public void removeListener(EventCallback callback)
    {
        synchronized (listeners)
        {
            listeners.remove(callback);
        }
    }

    private void notifyListeners(final String event, final JSONObject params,
                                 final byte[] data, final int offset, final int length)
    {
        synchronized (listeners)
        {
            // The lock is held only while posting; the callbacks run later on the main thread,
            // outside the lock.
            for (final EventCallback callback : listeners)
            {
                mainHandler.post(new Runnable()
                {
                    public void run()
                    {
                        callback.onEvent(event, params == null ? EMPTY_JSON.toString() : params.toString(), data, offset, length);
                    }
                });
            }
        }
    }

    public final void startWake(JSONObject params) throws JSONException
    {
        // Unlocked fast check, repeated inside the lock, so concurrent starts create at most one
        // read loop.
        if (!stopped)
        {
            return;
        }

        synchronized (WakeUpManager.class)
        {
            if (!stopped)
            {
                return;
            }

            // Microphone use defaults to true when the key is absent.
            boolean useMic = params.optBoolean(WakeParams.USE_MIC_KEY, true);
            this.wakeRecorder = AudioRecorder.getInstance();
            this.wakeRecorder.addFrameListener(this);

            try
            {
                this.wakeRecorder.start(useMic);
                // "wp.ready" carries the recorder's sample rate in the length argument, not a
                // buffer length.
                this.notifyListeners(
                    "wp.ready", EMPTY_JSON, null, 0, this.wakeRecorder.getSampleRate()
                );
                WakeUpJni.fiftyfiveeqdwsegw();
                // stopped turns false only after the recorder has started and before run() is
                // queued, so the loop is entered. On IOException it stays true and "wp.error" is
                // sent instead.
                this.stopped = false;
                this.executor.submit(this);
            }
            catch (IOException e)
            {
                JSONObject error = new JSONObject();
                error.put("error", "1001#recording  permission is forbidden");
                this.notifyListeners("wp.error", error, null, 0, 0);
            }
        }
    }

    private void stopWake()
    {
        synchronized (WakeUpManager.class)
        {
            // A second stop is a no-op. wakeRecorder is always set whenever stopped is false,
            // because startWake assigns it before clearing the flag.
            if (!stopped)
            {
                wakeRecorder.stop(this, false);
                stopped = true;
            }
        }
    }

    /**
     * Feeds the recorded audio to the wake-word engine until stopped.
     */
    @Override
    public void run()
    {
        try
        {
            while (!stopped)
            {
                // The loop asks for up to audioBuffer.length (5280) bytes and passes the returned
                // readCount to the engine as the length.
                int readCount = AudioReader.read(
                                   pipeInput, audioBuffer,
                                   0, audioBuffer.length
                               );

                // A positive engine result counts as a detection. The native call after the
                // notification runs before the next chunk is read.
                if (WakeUpJni.fiftyfiveorsomya(audioBuffer, readCount) > 0)
                {
                    notifyListeners(
                        "wake.up", (new JSONObject()).put("word", "wakeUp"), null, 0, 0
                    );
                    WakeUpJni.fiftyfivehewrw();
                }
            }
        }
        catch (JSONException e)
        {
            // A JSONException while building the "wake.up" event ends the loop and is logged.
            Logger2.error("EventManagerWake---->run json exception=="
                                     + e.getMessage());
        }
    }
}

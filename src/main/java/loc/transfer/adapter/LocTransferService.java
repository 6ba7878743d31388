/*
 * Relays events between two callback groups on one private HandlerThread. Every public
 * TransferService call only posts a task to handler, so the callback sets and the running flag are
 * read and changed only on that thread, in the order the calls were posted. dispatchEvent and
 * onStateChanged reach the BtCallbacks, while setBtData reaches the EventCallbacks. start and stop
 * flip running and tell each BtCallback through onStart or onStop. Nothing is delivered while
 * running is false. addLogSink is the only method that acts on the caller's thread.
 */
package loc.transfer.adapter;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.transfer.BtCallback;
import app.transfer.EventCallback;
import app.transfer.LogSink;
import app.transfer.TransferService;
import spi.ServiceBinding;

@ServiceBinding(TransferService.class)
public class LocTransferService implements TransferService {
    /**
     * Receive dispatchEvent data, state changes and the start and stop notices; being a HashSet,
     * adding a callback that is already present leaves the set unchanged, judged by the callback's
     * equals and hashCode.
     */
    public HashSet<BtCallback> btCallbacks = new HashSet<>();
    /**
     * Receive only the data passed to setBtData.
     */
    public HashSet<EventCallback> locCallbacks = new HashSet<>();
    /**
     * Not volatile because only tasks on the handler thread touch it; each delivery method checks
     * it first.
     */
    public boolean running = false;
    public HandlerThread handlerThread;
    public volatile Handler handler;

    public LocTransferService() {
        (this.handlerThread = new HandlerThread("BTLOC_TRANSFER_INTERNAL_THREAD")).start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }

    @Override
    public void start() {
        if (this.handler == null) {
            return;
        }
        // Posted tasks run one at a time in posting order, so start() followed at once by
        // dispatchEvent() has running already true when the event is handled.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                startInternal();
            }
        });
    }

    @Override
    public void stop() {
        if (this.handler == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
    }

    @Override
    public void setCallback(final EventCallback callback) {
        if (this.handler == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                addLocServiceInternal(callback);
            }
        });
    }

    @Override
    public void removeCallback(final EventCallback callback) {
        if (this.handler == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                removeLocServiceInternal(callback);
            }
        });
    }

    @Override
    public void setBtData(final int eventId, final Map<String, String> data) {
        if (this.handler == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                setBtDataInternal(eventId, data);
            }
        });
    }

    @Override
    public void addBtCallback(final BtCallback callback) {
        if (this.handler == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                addBtServiceInternal(callback);
            }
        });
    }

    @Override
    public void removeBtCallback(final BtCallback callback) {
        if (this.handler == null) {
            return;
        }

        this.handler.post(new Runnable() {
            @Override
            public void run() {
                removeBtServiceInternal(callback);
            }
        });
    }

    @Override
    public void dispatchEvent(final int eventId, final Map<String, String> data) {
        if (this.handler == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                setLocDataInternal(eventId, data);
            }
        });
    }

    @Override
    public void onStateChanged(final int state) {
        if (this.handler == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                onStateChangedInternal(state);
            }
        });
    }

    @Override
    public void addLogSink(LogSink sink) {
        if (sink != null) {
            LocTransferLog.logger = sink;
        }
    }

    /**
     * Reached through setBtData. Each EventCallback receives its own HashMap copy of data, so
     * changes one callback makes to its map do not reach the others.
     */
    public final void setBtDataInternal(int eventId, Map<String, String> data) {
        if (!this.running) {
            LocTransferLog.log("[LocTransfer] setBtDataInternal: service not running");
            return;
        }

        // An empty set only produces a log line; the event is not kept for callbacks added later.
        if (this.locCallbacks.isEmpty()) {
            LocTransferLog.log("[LocTransfer] setBtDataInternal: loc service is empty");
            return;
        }
        for (EventCallback callback : this.locCallbacks) {
            callback.onEvent(eventId, new HashMap<>(data));
        }
    }

    /**
     * Reached through dispatchEvent; it fans out to the BtCallbacks, again giving each one a fresh
     * copy of data.
     */
    public final void setLocDataInternal(int eventId, Map<String, String> data) {
        if (!this.running) {
            LocTransferLog.log("[LocTransfer] setLocDataInternal: service not running");
            return;
        }

        if (this.btCallbacks.isEmpty()) {
            LocTransferLog.log("[LocTransfer] setLocDataInternal: bt service is empty");
            return;
        }
        for (BtCallback callback : this.btCallbacks) {
            callback.onEvent(eventId, new HashMap<>(data));
        }
    }

    public final void addLocServiceInternal(final EventCallback callback) {
        // A repeated add is logged and leaves the set as it was.
        if (!this.locCallbacks.add(callback)) {
            LocTransferLog.log("[LocTransfer] loc service has been added");
        }
    }

    public final void removeLocServiceInternal(EventCallback callback) {
        this.locCallbacks.remove(callback);
    }

    /**
     * Reached through addBtCallback. A callback added while running is started at once, so it sees
     * onStart just like the ones registered before start.
     */
    public final void addBtServiceInternal(BtCallback callback) {
        if (!this.btCallbacks.add(callback)) {
            LocTransferLog.log("[LocTransfer] bt service has been added");
        }

        // This runs even for a duplicate, so adding the same callback twice while running calls
        // its onStart twice.
        if (this.running) {
            callback.onStart();
        }
    }


    /**
     * Removal sends no onStop, even while running.
     */
    public final void removeBtServiceInternal(BtCallback callback) {
        this.btCallbacks.remove(callback);
    }

    /**
     * Forwards state to every BtCallback under the same running and empty-set checks as
     * setLocDataInternal.
     */
    public final void onStateChangedInternal(int state) {
        if (!this.running) {
            LocTransferLog.log("[LocTransfer] onStateChangedInternal: service not running");
            return;
        }

        if (this.btCallbacks.isEmpty()) {
            LocTransferLog.log("[LocTransfer] onStateChangedInternal: bt service is empty");
            return;
        }
        for (BtCallback callback : this.btCallbacks) {
            callback.onStateChanged(state);
        }

    }

    public final void startInternal() {
        LocTransferLog.debug("[LocTransfer] startInternal --> isRunning:" + this.running);
        // A second start is ignored, so BtCallbacks never get onStart twice from repeated start
        // calls.
        if (this.running) {
            return;
        }

        this.running = true;
        for (BtCallback callback : this.btCallbacks) {
            callback.onStart();
        }
    }

    /**
     * Mirrors startInternal; after running becomes false, all later events are dropped until the
     * next start.
     */
    public final void stopInternal() {
        LocTransferLog.debug("[LocTransfer] stopInternal --> isRunning:" + this.running);
        if (!this.running) {
            return;
        }
        this.running = false;

        for (BtCallback callback : this.btCallbacks) {
            callback.onStop();
        }
    }
}

/*
 * Process-wide entry point to a TransferService looked up through services.ServiceLoader:
 * getInstance returns the InstanceHolder singleton, whose service field is filled once at
 * construction. Each public method reads the service through getService and returns early when it
 * is null, so listener registration, notifications and start/stop have no effect without an
 * implementation. Integer state and type codes are defined here for callers.
 */
package app.transfer;

import java.util.Map;

// Forwards every call to the TransferService found by the service loader; calls are ignored when none is registered.
public class TransferManager {
    /**
     * State codes run from 0 to 6; notifyStateChanged passes its int to the service as is, without
     * checking it against this range.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_CANCELLED = 5;
    public static final int STATE_FINISHED = 6;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    public static volatile TransferManager instance;
    /**
     * Read through getService on every call, so each method sees whatever value the field holds at
     * that moment.
     */
    public TransferService service = services.ServiceLoader.load(TransferService.class).get();

    public static TransferManager getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final TransferManager instance = new TransferManager();
    }

    public final TransferService getService() { return service; }

    public void addLogSink(LogSink log) {
        // Copying the field into a local makes the null check and the call act on the same
        // reference even if the field is reassigned in between.
        TransferService s = getService();
        if (s == null) return;
        s.addLogSink(log);
    }
    /**
     * State listeners are BtCallback objects and map to the service's addBtCallback;
     * removeStateListener is the matching removal.
     */
    public void addStateListener(BtCallback listener) {
        TransferService s = getService();
        if (s == null) return;
        s.addBtCallback(listener);
    }
    public void removeStateListener(BtCallback listener) {
        TransferService s = getService();
        if (s == null) return;
        s.removeBtCallback(listener);
    }
    public void notifyStateChanged(int state) {
        TransferService s = getService();
        if (s == null) return;
        s.onStateChanged(state);
    }
    public void setCallback(EventCallback c) {
        TransferService s = getService();
        if (s == null) return;
        s.setCallback(c);
    }
    /**
     * Forwards to setBtData rather than to the registered EventCallback, whereas dispatchEvent
     * below forwards to the service's dispatchEvent.
     */
    public void notifyCallback(int e, Map<String,String> params) {
        TransferService s = getService();
        if (s == null) return;
        s.setBtData(e, params);
    }
    public void stop() {
        TransferService s = getService();
        if (s == null) return;
        s.stop();
    }
    public void removeCallback(EventCallback c) {
        TransferService s = getService();
        if (s == null) return;
        s.removeCallback(c);
    }
    public void dispatchEvent(int e, Map<String,String> params) {
        TransferService s = getService();
        if (s == null) return;
        s.dispatchEvent(e, params);
    }
    public void start() {
        TransferService s = getService();
        if (s == null) return;
        s.start();
    }
}

/*
 * Listener for events with extras, start, stop and int state changes, registered through
 * TransferManager.addStateListener.
 */
package app.transfer;

import java.util.Map;

public interface BtCallback {
    void onEvent(int event, Map<String, String> extra);
    void onStart();
    void onStop();
    void onStateChanged(int state);
}

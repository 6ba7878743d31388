/*
 * Receives an int event type with string data; registered through TransferManager.setCallback.
 */
package app.transfer;

import java.util.Map;

public interface EventCallback {
    void onEvent(int type, Map<String,String> data);
}

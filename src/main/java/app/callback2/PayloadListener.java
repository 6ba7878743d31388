/*
 * Receives SDK status changes and payloads; a new Payload's code is -2 until something sets it.
 */
package app.callback2;

import re.SdkStatus;

public interface PayloadListener {
    void onStatus(SdkStatus status);

    void onPayload(Payload payload);

    class Payload {
        public int code = -2;
        public String message;
        public byte[] data;
    }
}

package com.didi.sdk.business.api;

/**
 * 录音服务的回调
 */
public interface RecordCallbacks {

    /**
     * Hears how a record handle's recording ends.
     */
    interface HandleCallback {
        void onRecordResult(boolean success, String message);
    }
}

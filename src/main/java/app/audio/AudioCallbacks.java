package app.audio;

/**
 * What a step of the record pipeline calls back with: its errors and the audio it produces.
 */
public interface AudioCallbacks {

    interface ErrorListener {
        void onError(int errorCode);
    }

    interface DataSink {
        /**
         * @param size number of valid bytes at the start of data; data is reused after the call
         */
        void onData(byte[] data, int size);
    }
}

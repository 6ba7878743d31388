/*
 * Delivers raw bytes wrapped in a non-null Data holder, or a failure.
 */
package app.callback2;

import androidx.annotation.NonNull;

public interface DataCallback {
    void onData(@NonNull Data data);

    void onError(Throwable error);

    class Data {
        public byte[] bytes;
    }
}

/*
 * Starts a status flow with an optional StatusCallback that reports cancel, completion or an error
 * message; reset and isEnabled round it out.
 */
package app.serving;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StatusController {
    interface StatusCallback {
        void onCancel();
        void onComplete();
        void onError(@NonNull String message);
    }

    void start(@Nullable StatusCallback callback);
    void reset();
    boolean isEnabled();
}

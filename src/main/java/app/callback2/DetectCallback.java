package app.callback2;

import androidx.annotation.Nullable;

import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * Receives each detection frame with its raw bytes, plus errors, text messages and camera
 * information.
 */
public interface DetectCallback {
    /**
     * detect result with its data
     */
    @Nullable
    void onDetect(byte[] data, DetectResultBean result);

    /**
     * error while executing
     */
    void onError(Throwable throwable);

    /**
     * message info
     */
    void onMessage(String message);

    void onCameraInfo(OneSdkCameraInfo info);
}

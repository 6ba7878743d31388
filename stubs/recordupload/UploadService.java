// Stand-in for the record SDK's upload contract (recordupload.UploadService), not served by any registry.
package recordupload;

import com.didi.sdk.audiorecorder.model.UploadResponse;

import java.util.Map;

/**
 * Sends one kept recording; the host app supplies it through its record context.
 */
public interface UploadService {

    void upload(String url, Map<String, Object> params, UploadCallback callback);

    interface UploadCallback {
        void onSuccess(UploadResponse response);

        void onFailed();
    }
}

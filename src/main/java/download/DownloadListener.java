/*
 * Callbacks for one download: cancel, error with a code, progress, or success with the file.
 */
package download;

import java.io.File;

/**
 * 下载回调
 */
public interface DownloadListener {
    void onCancel();

    void onError(Throwable error, int code);

    void onProgress(int progress);

    void onSuccess(File file);
}

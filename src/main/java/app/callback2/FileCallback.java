/*
 * Reports a result holding bytes and a list of files, or an exception, plus a separate completion
 * signal.
 */
package app.callback2;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public interface FileCallback {
    void onSuccess(@NonNull FileResult result);

    void onFailure(Exception exception);

    void onComplete();

    class FileResult {
        public byte[] bytes;
        public List<File> files;
    }
}

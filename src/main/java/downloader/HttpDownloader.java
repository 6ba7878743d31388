/*
 * Downloads the request's URL with OkHttp on a background thread into the app cache directory and
 * reports through the request's listener. start builds the Call and spawns the thread, and
 * download streams the body to a file and reports progress, error, cancel or success. release
 * cancels whichever Call start last stored in the shared volatile field. Every listener callback
 * runs on the "upgrade-download" thread, not the caller's.
 */
package downloader;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import download.DownloadRequest;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载器：okhttp 下载到应用缓存目录（文件名带请求的 md5），按进度粒度回报；校验由调用方做
 */
class HttpDownloader implements OrderSelectorBusinessService {
    static final int ERROR_NETWORK = 1;
    static final int ERROR_HTTP = 2;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private volatile Call call;

    HttpDownloader(Context context) {
        this.context = context;
    }

    @Override
    public void start(final DownloadRequest request) {
        // The Call is created before the thread starts, so release can cancel it even before
        // execute runs.
        call = client.newCall(new Request.Builder().url(request.url).build());
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        }, "upgrade-download").start();
    }

    private void download(DownloadRequest request) {
        // The name depends only on md5, so a second download of the same md5 truncates and
        // rewrites the same file.
        File file = new File(context.getCacheDir(), "upgrade-" + request.md5 + ".download");
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body ends with ERROR_HTTP, and the status code goes
            // into the message; no file is written.
            if (!response.isSuccessful() || body == null) {
                request.listener.onError(new IOException("HTTP " + response.code()), ERROR_HTTP);
                return;
            }
            // contentLength is -1 when the server sends no length; then no progress is reported,
            // but the copy still runs.
            long total = body.contentLength();
            long read = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        // progressStep sets the scale: with progressStep 100, total 8000 and read
                        // 2000, this reports 25. It fires after every chunk, so the same value can
                        // repeat.
                        request.listener.onProgress((int) (read * request.progressStep / total));
                    }
                }
            }
        } catch (IOException e) {
            // Cancelling from release makes execute or the read throw, and isCanceled then tells a
            // cancel apart from a network failure.
            if (call.isCanceled()) {
                request.listener.onCancel();
            } else {
                request.listener.onError(e, ERROR_NETWORK);
            }
            return;
        }
        // Reached only after both streams are closed by try-with-resources, so the file is
        // complete on disk when onSuccess gets it.
        request.listener.onSuccess(file);
    }

    @Override
    public void release() {
        // The field is copied to a local so the null check and cancel act on the same Call; before
        // any start there is nothing to cancel.
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}

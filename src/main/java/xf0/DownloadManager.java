/*
 * Downloads one file over HTTP as three byte ranges fetched in parallel, then checks the result
 * against an expected MD5. download sends one request to learn the file size, then hands off to
 * dispatchTasks, which runs on a cached thread pool. dispatchTasks restores each range's byte
 * count from ProgressStore, keyed by URL, and starts a DownloadTask for each range that is not yet
 * complete. It then polls every 500 ms, reporting progress, until each slot is null or its task
 * has stopped. The tasks add to the shared downloadedBytes through addProgress and report errors
 * through notifyError. The file's hash then decides between onComplete and onError.
 */
package xf0;

import android.content.Context;
import android.os.SystemClock;

import com.didichuxing.foundation.net.rpc.http.fiftyfiveoxgnb_2;
import com.didichuxing.foundation.net.rpc.http.fiftyfivepzyxrc_2;
import com.didichuxing.foundation.net.rpc.http.fiftyfiveuxugf_2;
import com.didichuxing.foundation.net.rpc.http.fiftyfivevgihq_2;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.xiaoju.speech.download.DownloadError;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import wf0.ProgressStore;
import yf0.Md5Util;

public class DownloadManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static DownloadManager instance;
    /**
     * Set by dispatchTasks and read by notifyError. Task errors therefore go to the callback of
     * the latest dispatch, or are dropped if no dispatch has happened yet.
     */
    public DownloadCallback callback;
    public Context context;
    /**
     * Volatile so the polling thread sees sums written by task threads. Increments still go
     * through the synchronized addProgress, because += is a read followed by a write.
     */
    public volatile long downloadedBytes;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public fiftyfiveuxugf_2 httpService;
    public final String logTag = "DownloadManager--->";
    /**
     * Maps each range index (0, 1, 2) to the number of bytes done in that range.
     */
    public Map<Integer, Integer> progressMap = new ConcurrentHashMap();
    public RpcServiceFactory rpcFactory;
    /**
     * The array length fixes the number of ranges. blockSize and every loop over the ranges derive
     * from it.
     */
    public DownloadTask[] tasks;

    public DownloadManager(Context context) {
        this.context = context;
        this.rpcFactory = new RpcServiceFactory(context);
        this.httpService = (fiftyfiveuxugf_2) this.rpcFactory.fiftyfiveqcwzvsmsp("https");
        this.tasks = new DownloadTask[3];
    }

    /**
     * Locking on the class makes two concurrent first calls create a single instance. Only the
     * first caller's context is kept.
     */
    public static DownloadManager getInstance(Context context) {
        synchronized (DownloadManager.class) {
            if (instance == null) {
                instance = new DownloadManager(context);
            }
        }
        return instance;
    }

    /**
     * Synchronized so that chunks added at the same moment by different task threads are not lost.
     */
    public synchronized void addProgress(long bytes) {
        this.downloadedBytes += bytes;
    }

    /**
     * Returns false on every path. A null file is reported at once as PARAMS_ERROR, and every
     * other outcome arrives later through the callback.
     */
    public boolean download(final String url, final File file, final String md5, final DownloadCallback callback) {
        if (file == null) {
            callback.onError(new Exception("the file ==null "), DownloadError.PARAMS_ERROR);
            return false;
        }
        this.httpService.fiftyfivegytdsjkb(new fiftyfivevgihq_2.fiftyfiveqcwzvsmsp_2().fiftyfiveahtkqwvtj(url).build()).fiftyfivenfrzxqect(new fiftyfiveoxgnb_2.fiftyfivekczgsbg_2() {

            @Override // com.didichuxing.foundation.net.rpc.http.fiftyfiveoxgnb_2.fiftyfivekczgsbg_2
            public void onFailure(fiftyfivevgihq_2 request, IOException e) {
                callback.onError(e, DownloadError.NET_ERROR);
            }

            @Override // com.didichuxing.foundation.net.rpc.http.fiftyfiveoxgnb_2.fiftyfivekczgsbg_2
            public void onSuccess(fiftyfivepzyxrc_2 response) {
                if (response.isSuccessful()) {
                    try {
                        // The size comes from the body's content length. If that is not positive,
                        // the "content-length" header is parsed instead; a parse failure is
                        // printed and leaves the size non-positive.
                        long fileSize = response.fiftyfiveqcwzvsmsp().getContentLength();
                        if (fileSize <= 0) {
                            try {
                                fileSize = Long.parseLong(response.fiftyfivekczgsbg("content-length"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (fileSize > 0) {
                            DownloadManager.this.dispatchTasks(url, file, fileSize, md5, callback);
                        } else {
                            callback.onError(new Exception("the fileSize < 0 "), DownloadError.MD5_ERROR);
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        callback.onError(e2, DownloadError.NET_ERROR);
                    }
                } else {
                    // A response that is not successful is reported as HTTP_ERROR, and no ranges
                    // are started.
                    callback.onError(new Exception(response.fiftyfivevgihq()), DownloadError.HTTP_ERROR);
                }
            }
        });
        return false;
    }

    /**
     * Rounds up so that the three ranges cover every byte. For example, 10 / 3 leaves remainder 1,
     * so the result is 3 + 1 = 4, while 9 / 3 gives exactly 3. A zero denominator throws
     * ArithmeticException.
     */
    public final long divideCeil(long numerator, int denominator) {
        if (numerator % denominator == 0) {
            return numerator / denominator;
        }
        return (numerator / denominator) + 1;
    }

    public void notifyError(Exception e, DownloadError errorCode) {
        // Reads the field once, so the null check and the call use the same callback even if
        // dispatchTasks replaces it meanwhile.
        DownloadCallback downloadCallback = this.callback;
        if (downloadCallback != null) {
            downloadCallback.onError(e, errorCode);
        }
    }

    public final void dispatchTasks(final String url, final File file, final long fileSize, final String md5, final DownloadCallback callback) {
        // Stored before the worker starts, so errors from tasks reach this caller through
        // notifyError.
        this.callback = callback;
        this.executor.execute(new Runnable() {

            public void run() {
                // Cleared first so that counts from an earlier dispatch are not added on top of
                // the restored ones.
                DownloadManager.this.progressMap.clear();
                DownloadManager.this.downloadedBytes = 0;
                // Each saved range count is copied into progressMap and added to downloadedBytes,
                // so progress reports resume from the saved total.
                Map<Integer, Integer> map = ProgressStore.getInstance().query(DownloadManager.this.context, url);
                if (!map.isEmpty()) {
                    for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                        DownloadManager.this.progressMap.put(entry.getKey(), entry.getValue());
                        DownloadManager.this.addProgress(entry.getValue());
                    }
                }
                long blockSize = DownloadManager.this.divideCeil(fileSize, DownloadManager.this.tasks.length);
                // Saved state is discarded unless it covers exactly three ranges and the file
                // still exists; all counts then restart at zero.
                if (DownloadManager.this.progressMap.size() != DownloadManager.this.tasks.length || !file.exists()) {
                    DownloadManager.this.progressMap.clear();
                    for (int i = 0; i < DownloadManager.this.tasks.length; i++) {
                        DownloadManager.this.progressMap.put(i, 0);
                    }
                    DownloadManager.this.downloadedBytes = 0;
                }
                for (int i = 0; i < DownloadManager.this.tasks.length; i++) {
                    // Range i is min(blockSize, fileSize - i * blockSize) bytes long. For a
                    // 10-byte file, blockSize is 4 and the lengths are 4, 4 and 2.
                    long downloadSize = DownloadManager.this.progressMap.get(i);
                    // A part whose count already reaches its length gets a null slot, which the
                    // loop below counts as stopped.
                    if (downloadSize < Math.min(blockSize, fileSize - i * blockSize)) {
                        // The saved count becomes the task's start, so the task resumes that many
                        // bytes into its range.
                        DownloadManager.this.tasks[i] = new DownloadTask(DownloadManager.this, DownloadManager.this.context, url, file, downloadSize, blockSize, i);
                        DownloadManager.this.executor.submit(DownloadManager.this.tasks[i]);
                    } else {
                        DownloadManager.this.tasks[i] = null;
                    }
                }
                // Saved so that a later dispatch of the same URL can resume. The tasks then update
                // each range's count as they write.
                ProgressStore.getInstance().save(DownloadManager.this.context, url, DownloadManager.this.progressMap);
                // Poll the tasks every 500 ms, reporting progress, until all of them have stopped
                boolean isNotFinish;
                do {
                    isNotFinish = false;
                    for (int i = 0; i < DownloadManager.this.tasks.length; i++) {
                        if (!(DownloadManager.this.tasks[i] == null || DownloadManager.this.tasks[i].isFailed())) {
                            isNotFinish = true;
                        }
                    }
                    // Reported once per pass, including the final pass after every task has
                    // stopped, so the last report carries the final total.
                    callback.onProgress(fileSize, DownloadManager.this.downloadedBytes);
                    SystemClock.sleep(500);
                } while (isNotFinish);
                // Runs whatever the tasks' outcome, before the hash is checked.
                ProgressStore.getInstance().remove(DownloadManager.this.context, url);
                try {
                    // The comparison is exact, case-sensitive string equality. A null md5 throws
                    // NullPointerException, which the catch below reports as MD5_ERROR.
                    String newMd5 = Md5Util.computeMd5(file);
                    // A mismatch deletes the file and reports MD5_ERROR. A hashing exception is
                    // printed and reported as MD5_ERROR.
                    if (md5.equals(newMd5)) {
                        callback.onComplete(file.getAbsolutePath(), md5);
                        return;
                    }
                    file.delete();
                    callback.onError(new Exception("the file md5 is error"), DownloadError.MD5_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e, DownloadError.MD5_ERROR);
                }
            }
        });
    }
}

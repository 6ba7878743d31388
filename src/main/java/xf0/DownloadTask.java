/*
 * Downloads one byte range of a file and writes it at the matching offset, as one of the ranges
 * started by DownloadManager.dispatchTasks. run sends a request with a RANGE header. On success it
 * streams the body into the file through a RandomAccessFile, adding each chunk to its own counter,
 * to the manager's total and to ProgressStore under this task's index. The failed flag is what the
 * manager polls to learn that the task has stopped. It is set when the stream ends, after an
 * exception while writing, and on request failure, which is also passed to the manager's
 * notifyError.
 */
package xf0;

import android.content.Context;

import com.didichuxing.foundation.net.rpc.http.fiftyfiveoxgnb_2;
import com.didichuxing.foundation.net.rpc.http.fiftyfivepzyxrc_2;
import com.didichuxing.foundation.net.rpc.http.fiftyfiveuxugf_2;
import com.didichuxing.foundation.net.rpc.http.fiftyfivevgihq_2;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.xiaoju.speech.download.DownloadError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import wf0.ProgressStore;

public class DownloadTask implements Runnable {
    public static final int BUFFER_SIZE = 8192;
    // Set once the task has stopped, whether the transfer succeeded or not
    public AtomicBoolean failed = new AtomicBoolean(false);
    public Context context;
    /**
     * Starts at start, so it counts this range's bytes including those saved by an earlier run.
     * This is the value written to ProgressStore.
     */
    public AtomicLong downloaded;
    public File file;
    public fiftyfiveuxugf_2 httpService;
    public int index;
    public DownloadManager manager;
    public final String logTag = "DownLoadTask--->";
    public RpcServiceFactory rpcFactory;
    /**
     * Bytes already done within this range, measured from the range's first byte rather than from
     * the start of the file.
     */
    public long start;
    public long blockSize;
    public String url;

    public long getDownloadedBytes() {
        return this.downloaded.get();
    }

    public boolean isFailed() {
        return this.failed.get();
    }

    public DownloadTask(DownloadManager manager, Context context, String url, File file, long start, long blockSize, int index) {
        this.manager = manager;
        this.context = context;
        this.file = file;
        this.url = url;
        this.blockSize = blockSize;
        this.index = index;
        this.start = start;
        this.downloaded = new AtomicLong(start);
        this.rpcFactory = new RpcServiceFactory(this.context);
        this.httpService = (fiftyfiveuxugf_2) this.rpcFactory.fiftyfiveqcwzvsmsp("https");
    }

    public void run() {
        // Example: with blockSize 4, index 1 and start 2, the header is "bytes=6-7". The end is
        // always the range's last byte, (index + 1) * blockSize - 1.
        final long rangeStart = this.start + this.index * this.blockSize;
        this.httpService.fiftyfivegytdsjkb(new fiftyfivevgihq_2.fiftyfiveqcwzvsmsp_2().fiftyfivefxrdehn(this.url).fiftyfiveorsomya("RANGE", "bytes=" + rangeStart + "-" + ((this.index + 1) * this.blockSize - 1)).build()).fiftyfivenfrzxqect(new fiftyfiveoxgnb_2.fiftyfivekczgsbg_2() {

            @Override // com.didichuxing.foundation.net.rpc.http.fiftyfiveoxgnb_2.fiftyfivekczgsbg_2
            public void onFailure(fiftyfivevgihq_2 request, IOException e) {
                StringBuilder sb = new StringBuilder();
                sb.append("onFailure ==");
                sb.append(e.getMessage());
                // Setting the flag lets the manager's polling loop end. The error goes to the
                // callback stored by the latest dispatch.
                DownloadTask.this.failed.set(true);
                DownloadTask.this.manager.notifyError(e, DownloadError.NET_ERROR);
            }

            @Override // com.didichuxing.foundation.net.rpc.http.fiftyfiveoxgnb_2.fiftyfivekczgsbg_2
            public void onSuccess(fiftyfivepzyxrc_2 response) {
                InputStream in = null;
                RandomAccessFile raf = null;
                try {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    // Mode "rwd" writes content synchronously to storage on each write, and
                    // opening creates the file if it is missing. Because each task seeks to its
                    // own region, the three tasks write disjoint bytes of the same file.
                    raf = new RandomAccessFile(DownloadTask.this.file, "rwd");
                    raf.seek(rangeStart);
                    in = response.fiftyfiveqcwzvsmsp().getContent();
                    while (true) {
                        int len = in.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        raf.write(buffer, 0, len);
                        // Each chunk updates all three counts. ProgressStore gets this range's
                        // running count, which a later dispatch uses as start.
                        DownloadTask.this.downloaded.addAndGet(len);
                        DownloadTask.this.manager.addProgress(len);
                        ProgressStore.getInstance().update(DownloadTask.this.context, DownloadTask.this.url, DownloadTask.this.index, DownloadTask.this.downloaded.get());
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("onSuccess ");
                    sb.append(response.fiftyfivevgihq());
                    sb.append("==>");
                    // Also set on a normal end, so the manager sees the task as stopped. Success
                    // or failure is then decided only by the MD5 check.
                    DownloadTask.this.failed.set(true);
                    try {
                        raf.close();
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    e2.getMessage();
                    DownloadTask.this.failed.set(true);
                    try {
                        if (raf != null) {
                            raf.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                } catch (Throwable th2) {
                    // Set before rethrowing, so that the manager's polling loop still sees this
                    // task as stopped.
                    DownloadTask.this.failed.set(true);
                    try {
                        if (raf != null) {
                            raf.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                    throw th2;
                }
            }
        });
    }
}

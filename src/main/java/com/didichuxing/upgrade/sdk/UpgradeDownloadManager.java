/*
 * Runs one APK download through a downloader built by DownloaderFactory, verifies the file, and
 * reports every step to an IUpgradeCallback on the main thread. download() builds a
 * DownloadRequest whose listener posts messages, and a successful download leads to verifyPackage.
 * verifyPackage checks a full package's MD5, or checks a patch's MD5 and free space, moves it to
 * upgrade.apk, and checks the full MD5 again. Every outcome travels as a Message code to the
 * main-looper handler, which updates the downloading flag and calls the callback. The singleton
 * keeps only the latest context and callback, so each download call replaces them.
 */
package com.didichuxing.upgrade.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

import downloader.DownloaderFactory;
import downloader.OrderSelectorBusinessService;

import download.ApkFileManager;
import download.DownloadListener;
import download.DownloadRequest;

import model.DownloadInfo;

import util.FileUtils;
import util.Logger;
import util.StorageUtils;

public class UpgradeDownloadManager {

    public static final int MSG_ERROR = 4;
    public static final int MSG_FAILED = 6;
    public static final int MSG_PROGRESS = 2;
    public static final int MSG_START = 1;
    public static final int MSG_SUCCESS = 3;
    public static final int MSG_VERIFY = 5;
    public static final String TAG = "UpgradeSDK_DownLoad";
    public static final int MSG_COMPLETE = 7;
    public IUpgradeCallback callback;
    public OrderSelectorBusinessService downloader;
    public boolean downloading = false;
    public static UpgradeDownloadManager instance;
    public Context context;

    /**
     * Creates the single instance lazily and takes the lock only while it is still null.
     */
    public static UpgradeDownloadManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeDownloadManager.class) {
                if (instance == null) {
                    instance = new UpgradeDownloadManager();
                }
            }
        }
        return instance;
    }

    private UpgradeDownloadManager() {}

    public boolean isDownloading() {
        return this.downloading;
    }

    /**
     * A fresh downloader is created for each call. MSG_START is queued before start(), so onStart
     * reaches the callback ahead of any progress message.
     */
    public void download(Context context, final DownloadInfo entity, IUpgradeCallback callback) {
        this.context = context;
        this.callback = callback;
        DownloaderFactory factory = new DownloaderFactory(context);
        downloader = factory.create();
        // A one-element array lets the anonymous listener keep the last reported progress. It
        // starts at 0, so a progress of 0 is never forwarded.
        int[] preProcess = {0};
        DownloadRequest request = new DownloadRequest.Builder()
                .setListener(new DownloadListener() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Throwable error, int code) {
                        // Stays empty when error is null, so a missing Throwable still produces a
                        // message.
                        String s = "";
                        if (error != null) {
                            s = error.getMessage();
                        }
                        sendMessage(MSG_ERROR, code, s);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Drops repeated or lower values: once 40 has been sent, 40 and 35 are
                        // ignored and 41 goes through.
                        if (progress <= preProcess[0]) {
                            return;
                        }
                        preProcess[0] = progress;
                        sendMessage(MSG_PROGRESS, progress, null);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // MSG_SUCCESS is queued before verification, so the callback sees
                        // onDownloadFinished, then onVerify, then the complete or failed message.
                        // Verification runs on the thread that calls onSuccess.
                        sendEmptyMessage(MSG_SUCCESS);
                        downloader.release();
                        verifyPackage(entity, file);
                    }
                })
                .setProgressStep(100)
                .setUrl(entity.url)
                .setMd5(entity.fullMd5)
                .build();
        sendEmptyMessage(MSG_START);
        downloader.start(request);
    }

    /**
     * Releases the current downloader if one exists, and leaves the downloading flag unchanged.
     */
    public void release2() {
        if (this.downloader != null) {
            this.downloader.release();
        }
    }

    public final void sendEmptyMessage(int code) {
        handler.sendEmptyMessage(code);
    }

    /**
     * Bound to the main looper, so every callback method runs on the main thread, whichever thread
     * posted the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    UpgradeDownloadManager.this.downloading = true;
                    if (UpgradeDownloadManager.this.callback != null) {
                        UpgradeDownloadManager.this.callback.onStart();
                    }
                    break;
                case MSG_PROGRESS:
                    UpgradeDownloadManager.this.downloading = true;
                    if (UpgradeDownloadManager.this.callback != null) {
                        UpgradeDownloadManager.this.callback.onProgress(msg.arg1);
                    }
                    break;
                case MSG_SUCCESS:
                    UpgradeDownloadManager.this.downloading = false;
                    if (UpgradeDownloadManager.this.callback != null) {
                        UpgradeDownloadManager.this.callback.onDownloadFinished();
                    }
                    break;
                // The flag is not touched here because MSG_SUCCESS already cleared it. The path is
                // recorded only when a callback is set.
                case MSG_COMPLETE:
                    if (UpgradeDownloadManager.this.callback != null) {
                        File file = (File) msg.obj;
                        UpgradeDownloadManager.this.callback.onDownloadComplete(file);
                        FileUtils.recordPath(context, file.getAbsolutePath());
                    }
                    break;
                case MSG_ERROR:
                    UpgradeDownloadManager.this.downloading = false;
                    if (UpgradeDownloadManager.this.callback != null) {
                        UpgradeDownloadManager.this.callback.onError(msg.arg1, (String) msg.obj);
                    }
                    break;
                case MSG_VERIFY:
                    if (UpgradeDownloadManager.this.callback != null) {
                        UpgradeDownloadManager.this.callback.onVerify();
                    }
                    break;
                // arg1 is the code from verifyPackage: 5 for no space, 6 for a patch MD5 mismatch,
                // 7 for a full MD5 mismatch, 9 when upgrade.apk cannot be created, and 4 when the
                // final rename fails.
                case MSG_FAILED:
                    if (UpgradeDownloadManager.this.callback != null) {
                        UpgradeDownloadManager.this.callback.onErrorCode(msg.arg1);
                    }
                    break;
                default:
            }
        }
    };

    public final void verifyPackage(DownloadInfo entity, File file) {
        sendEmptyMessage(MSG_VERIFY);
        // A full package is checked only against fullMd5 and is delivered at the location where it
        // was downloaded.
        if (entity.isFull) {
            if (FileUtils.checkMd5(entity.fullMd5, file)) {
                sendMessage(MSG_COMPLETE, 0, file);
            } else {
                sendMessage(MSG_FAILED, 7, null);
            }
        } else {
            if (!FileUtils.checkMd5(entity.patchMd5, file)) {
                // 差分包md5不匹配
                Logger.log(TAG, "patch md5 = ");
                sendMessage(MSG_FAILED, 6, null);
                return;
            }
            // The downloaded file is deleted only in this branch, so the other failures leave it
            // on disk.
            if (!StorageUtils.hasSpace(entity.requiredSpace)) {
                // 空间不足
                sendMessage(MSG_FAILED, 5, null);
                FileUtils.deleteFile(file);
                Logger.log(TAG, "文件空间不足");
                return;
            }
            ApkFileManager manager = ApkFileManager.getInstance();
            File apk = FileUtils.createFile(context, "upgrade.apk");
            if (apk == null) {
                Logger.log(TAG, "文件创建失败");
                sendMessage(MSG_FAILED, 9, null);
                return;
            }
            // Any older upgrade.apk is removed so the rename into that path can succeed. The MD5
            // check that follows reads apk, so a failed move surfaces there.
            FileUtils.deleteFile(apk);
            file.renameTo(apk);
            if (!FileUtils.checkMd5(entity.fullMd5, apk)) {
                // apk 的md5不匹配
                Logger.log(TAG, "apk 文件md5 校验失败");
                sendMessage(MSG_FAILED, 7, null);
                FileUtils.deleteFile(file);
                return;
            }
            // When getTargetFile gives null, the target falls back to apk itself.
            File target = manager.getTargetFile("");
            if (target == null) {
                target = apk;
            }
            if (apk.renameTo(target)) {
                sendMessage(MSG_COMPLETE, 0, target);
            } else {
                Logger.log(TAG, "apk 重新命名失败");
                sendMessage(MSG_FAILED, 4, null);
            }
        }
    }

    /**
     * Can be called from any thread. arg1 carries the progress value or code, obj carries the
     * error text or file, and handling happens on the main looper.
     */
    public final void sendMessage(int what, int arg1, Object obj) {
        Message message = new Message();
        message.what = what;
        message.arg1 = arg1;
        message.obj = obj;
        handler.sendMessage(message);
    }
}

/*
 * A downloader contract: start one download, then release it.
 */
package downloader;

import download.DownloadRequest;

/**
 * 下载器：开始一次下载，结束后释放
 */
public interface OrderSelectorBusinessService {
    void start(DownloadRequest request);

    void release();
}

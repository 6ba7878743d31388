/*
 * Hands out downloaders: each create call builds a new HttpDownloader over the same context.
 */
package downloader;

import android.content.Context;

/**
 * 创建下载器
 */
public class DownloaderFactory {
    private final Context context;

    public DownloaderFactory(Context context) {
        this.context = context;
    }

    public OrderSelectorBusinessService create() {
        return new HttpDownloader(context);
    }
}

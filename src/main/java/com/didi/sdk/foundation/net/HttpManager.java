package com.didi.sdk.foundation.net;

/**
 * 请求管理：按 Handle 取消 NetRequestManager 发出的请求
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null handle (a request never sent) is skipped.
     */
    public void cancel(Object requestHandle) {
        if (requestHandle != null) {
            NetRequestManager.getInstance().cancelRequest(requestHandle);
        }
    }
}

package com.didiglobal.lolly;

/**
 * HTTP DNS 管理：初始化时间与 DNS 线程出错标记（run2 出错时记下，供上报）
 */
public class HttpDnsManager {

    private static final HttpDnsManager INSTANCE = new HttpDnsManager();

    private static volatile long initTime = System.currentTimeMillis();
    private static volatile boolean threadError;

    public static HttpDnsManager getInstance() {
        return INSTANCE;
    }

    /** When the manager was set up, on the wall clock that run2 reads. */
    public static long initTime() {
        return initTime;
    }

    public static void markThreadError(boolean error) {
        threadError = error;
    }

    public static boolean isThreadError() {
        return threadError;
    }

    /**
     * Answer of a batch query: the server's text, "" when there was nothing to ask.
     */
    public interface HttpDnsCallback {
        void onResponse(String response);
    }
}

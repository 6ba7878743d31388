/*
 * Logs one line before each request and one after its response, with status and elapsed
 * milliseconds, but only once install has been called. Before that it passes requests through
 * untouched.
 */
package com.didi.sdk.foundation.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求日志：install 之后每个请求与应答各记一行
 */
public final class NetRequestLogInterceptor implements Interceptor {

    public static final NetRequestLogInterceptor INSTANCE = new NetRequestLogInterceptor();

    private static volatile boolean installed;

    public static void install() {
        installed = true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!installed) {
            return chain.proceed(request);
        }
        long start = System.currentTimeMillis();
        NetSpiDepsApi.logDebug("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // The time covers everything after this interceptor; if proceed throws, no closing line is
        // logged.
        NetSpiDepsApi.logDebug("<-- " + response.code() + " " + request.url() + " ("
                + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}

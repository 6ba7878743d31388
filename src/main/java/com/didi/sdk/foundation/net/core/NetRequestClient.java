/*
 * Sends HTTP requests through OkHttp and returns each Call as an opaque handle that cancel accepts
 * later. The constructor builds one client with the background and logging interceptors. It then
 * derives a second client that does not retry on connection failure; newBuilder shares the
 * interceptors, connection pool and dispatcher. request picks the client by the handle's retry
 * flag, has the handle build the Request, and enqueues it, so the callback runs on OkHttp's
 * dispatcher thread.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.foundation.net.NetRequestLogInterceptor;
import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.CommonReqHandle;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 请求客户端：发出请求，返回可取消的 Call
 */
public class NetRequestClient {

    private final OkHttpClient client;
    private final OkHttpClient noRetryClient;

    public NetRequestClient(Context context) {
        client = new OkHttpClient.Builder()
                .addInterceptor(BackgroundNetInterceptor.INSTANCE)
                .addInterceptor(NetRequestLogInterceptor.INSTANCE)
                .build();
        noRetryClient = client.newBuilder().retryOnConnectionFailure(false).build();
    }

    /**
     * @return 请求的 Call；url 无效时为 null，并以 onFailure 告知回调
     */
    public Object request(NetRequestType type, String requestKey, HttpUrl url, CommonReqHandle handle, Callback callback) {
        // A null url never reaches OkHttp: the callback fails at once on the calling thread with a
        // null Call, and the message names requestKey.
        if (url == null) {
            callback.onFailure(null, new IOException("Illegal url: " + requestKey));
            return null;
        }
        Call call = (handle.isRetryEnabled() ? client : noRetryClient).newCall(handle.toRequest(type, url));
        call.enqueue(callback);
        return call;
    }

    /**
     * Any other value, including the null returned for a bad url, is ignored.
     */
    public void cancel(Object requestHandle) {
        if (requestHandle instanceof Call) {
            ((Call) requestHandle).cancel();
        }
    }
}

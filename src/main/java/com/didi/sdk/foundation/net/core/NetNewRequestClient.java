/*
 * Sends a request through one shared OkHttpClient that carries the logging interceptor, picking
 * the handler registered for the request type: GET, POST or POST_FILE. The url is parsed
 * beforehand, and a null url is reported to the callback as a failure rather than sent.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.foundation.net.NetRequestLogInterceptor;
import com.didi.sdk.foundation.net.biz.CommonReqHandle;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 新请求客户端：按请求方式交给对应的 NetNewRequestHandler
 */
public class NetNewRequestClient {

    private final OkHttpClient client;
    private final Map<NetRequestType, NetNewRequestHandler> handlers = new EnumMap<>(NetRequestType.class);

    public NetNewRequestClient(Context context) {
        client = new OkHttpClient.Builder().addInterceptor(NetRequestLogInterceptor.INSTANCE).build();
        handlers.put(NetRequestType.GET, new SimpleGetRequestHandler());
        handlers.put(NetRequestType.POST, new PostNewRequestHandler());
        handlers.put(NetRequestType.POST_FILE, new PostNewFileRequestHandler());
    }

    /**
     * @return 已发出的 okhttp Request；url 无效时为 null，并以 onFailure 告知回调
     */
    public Object request(NetRequestType type, String requestKey, HttpUrl url, CommonReqHandle handle, Callback callback) {
        if (url == null) {
            callback.onFailure(null, new IOException("Illegal url: " + requestKey));
            return null;
        }
        // Headers and merged params come from the CommonReqHandle; the handler builds, sends and
        // returns the request.
        return handlers.get(type).buildRequest(client, url.toString(), handle.getHeaders(), handle.getParams(), callback);
    }
}

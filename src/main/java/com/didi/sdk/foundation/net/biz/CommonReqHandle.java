/*
 * Builds an okhttp Request from one NetParam. The host's common params and headers from the client
 * config are merged with the request's own params, and toRequest then places the params according
 * to the request type. Without an init callback or client config, only the request's own params
 * are used and no headers are added.
 */
package com.didi.sdk.foundation.net.biz;

import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.core.PostNewFileRequestHandler;
import com.didi.sdk.foundation.net.core.initconfig.INetClientConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 一次请求的内容：公共参数加请求参数（同名时请求参数优先）、公共请求头、是否重试
 */
public final class CommonReqHandle {

    /**
     * HashMap, so params and headers keep no insertion order in the built request.
     */
    private final Map<String, Object> params = new HashMap<>();
    private final Map<String, Object> headers = new HashMap<>();
    private final boolean retryEnabled;

    private CommonReqHandle(NetParam netParam) {
        NetInitCallBack initCallBack = NetRequestManager.getInstance().getInitCallBack();
        INetClientConfig clientConfig = initCallBack == null ? null : initCallBack.getClientConfig();
        if (clientConfig != null) {
            if (clientConfig.getCommonParams() != null) {
                params.putAll(clientConfig.getCommonParams());
            }
            if (clientConfig.getHeaders() != null) {
                headers.putAll(clientConfig.getHeaders());
            }
        }
        // Copied after the common params, so duplicates take the request's value; e.g. common city
        // 1 and request city 2 give city 2.
        params.putAll(netParam.getParams());
        retryEnabled = netParam.isRetryEnabled();
    }

    /**
     * 请求地址；无法解析时为 null
     */
    public static HttpUrl fromUrl(String requestKey) {
        // HttpUrl.parse returns null for a malformed url or for one without an http or https
        // scheme.
        return HttpUrl.parse(requestKey);
    }

    public static CommonReqHandle create(NetParam netParam, String requestKey) {
        return new CommonReqHandle(netParam);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    /**
     * GET 时参数放在查询串里，POST 时作为表单，POST_FILE 时作为新请求的 multipart 请求体
     */
    public Request toRequest(NetRequestType type, HttpUrl url) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, Object> header : headers.entrySet()) {
            // Each value is turned into text with String.valueOf, so a null value is sent as the
            // text null.
            builder.addHeader(header.getKey(), String.valueOf(header.getValue()));
        }
        if (type == NetRequestType.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            return builder.url(url).post(form.build()).build();
        }
        if (type == NetRequestType.POST_FILE) {
            return builder.url(url).post(new PostNewFileRequestHandler().buildBody(params)).build();
        }
        // Any type other than POST and POST_FILE falls through to a GET, with the params appended
        // after any query already in the url.
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}

package com.didi.sdk.foundation.net;

/**
 * 网络请求回调
 *
 * @param <T> 应答解析成的类型
 */
public interface NetRequestCallback<T> {

    /**
     * 收到应答（errno 由调用方判断）
     */
    void onReceiveResponse(String id, T response);

    /**
     * 请求失败：网络错误、HTTP 错误或应答无法解析
     */
    void onReceiveError(String id, BaseNetResponse response);
}

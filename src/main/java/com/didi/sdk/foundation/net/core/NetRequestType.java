package com.didi.sdk.foundation.net.core;

/**
 * 网络请求方式
 */
public enum NetRequestType {
    GET,
    POST;

    public static NetRequestType getDefault() {
        return GET;
    }
}

/*
 * HTTP methods a request can use; getDefault picks GET when no method is chosen.
 */
package com.didi.sdk.foundation.net.core;

/**
 * 网络请求方式
 */
public enum NetRequestType {
    GET,
    POST,
    /**
     * 文件上传：参数作为 multipart 表单（File、ByteArray 为文件部分），由新请求客户端发送
     */
    POST_FILE;

    public static NetRequestType getDefault() {
        return GET;
    }
}

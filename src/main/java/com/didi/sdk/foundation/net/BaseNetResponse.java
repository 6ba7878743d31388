/*
 * Carries errno and errmsg; CommonRequestCallback builds one for each failure.
 */
package com.didi.sdk.foundation.net;

/**
 * 网络应答基类
 */
public class BaseNetResponse {

    public int errno;

    public String errmsg;
}

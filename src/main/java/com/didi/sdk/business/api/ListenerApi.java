/*
 * Declares Listener, an empty nested marker type with no methods, which ListenerService collects
 * as the type of its registered entries.
 */
package com.didi.sdk.business.api;

/**
 * 业务监听接口
 */
public interface ListenerApi {

    interface Listener {
    }
}

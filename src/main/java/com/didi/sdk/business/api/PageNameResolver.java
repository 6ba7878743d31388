/*
 * Creates one instance at class load, returned by getInstance; it declares no other behaviour.
 */
package com.didi.sdk.business.api;

/**
 * 页面名称解析服务（单例）
 */
public class PageNameResolver {

    private static final PageNameResolver INSTANCE = new PageNameResolver();

    public static PageNameResolver getInstance() {
        return INSTANCE;
    }
}

/*
 * One eager instance reached through getInstance; the class declares nothing else.
 */
package com.didi.sdk.business.api;

/**
 * 页面跳转服务（单例）
 */
public class PageNavigator {

    private static final PageNavigator INSTANCE = new PageNavigator();

    public static PageNavigator getInstance() {
        return INSTANCE;
    }
}

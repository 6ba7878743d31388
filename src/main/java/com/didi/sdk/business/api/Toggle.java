/*
 * One eager instance returned by getInstance; the class declares nothing more.
 */
package com.didi.sdk.business.api;

/**
 * 开关服务（单例）
 */
public class Toggle {

    private static final Toggle INSTANCE = new Toggle();

    public static Toggle getInstance() {
        return INSTANCE;
    }
}

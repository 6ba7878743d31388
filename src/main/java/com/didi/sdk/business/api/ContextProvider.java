/*
 * One shared instance reached through getInstance, with no other members.
 */
package com.didi.sdk.business.api;

/**
 * 上下文服务（单例）
 */
public class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider getInstance() {
        return INSTANCE;
    }
}

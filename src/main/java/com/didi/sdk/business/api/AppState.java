/*
 * One shared instance reached through getInstance, with no fields or methods besides.
 */
package com.didi.sdk.business.api;

/**
 * 应用状态服务（单例）
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    public static AppState getInstance() {
        return INSTANCE;
    }
}

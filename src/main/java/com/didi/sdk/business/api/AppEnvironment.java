/*
 * Reports whether the app is debuggable by asking AppInfo; getInstance, get and instance all
 * return the same single object.
 */
package com.didi.sdk.business.api;

/**
 * 运行环境
 */
public class AppEnvironment {

    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public static AppEnvironment get() {
        return INSTANCE;
    }

    public static AppEnvironment instance() {
        return INSTANCE;
    }

    public boolean isDebuggable() {
        return AppInfo.getInstance().isDebuggable();
    }
}

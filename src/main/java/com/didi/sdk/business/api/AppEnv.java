/*
 * Hands out the application context from BusinessApi through one shared instance, so callers need
 * no Context of their own.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 应用环境：应用级 Context
 */
public class AppEnv {

    private static final AppEnv INSTANCE = new AppEnv();

    public static AppEnv getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return BusinessApi.getInstance().getAppContext();
    }
}

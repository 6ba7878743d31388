/*
 * Gives the Application and the current page from one shared instance, taking the context from
 * BusinessApi and the page from ActivityService.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * 应用上下文服务：Application 与当前页面
 */
public class AppContextService {

    private static final AppContextService INSTANCE = new AppContextService();

    public static AppContextService getInstance() {
        return INSTANCE;
    }

    public Application getApp() {
        // BusinessApi returns the application object, so the cast to Application holds.
        return (Application) getAppContext();
    }

    public Context getAppContext() {
        return BusinessApi.getInstance().getAppContext();
    }

    @Nullable
    public FragmentActivity getCurrentActivity() {
        // Null when no activity is live or the top one is not a FragmentActivity.
        return ActivityService.getInstance().getTopActivity();
    }
}

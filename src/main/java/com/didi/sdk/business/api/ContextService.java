/*
 * Gives the app context through BusinessApi and the current page through ActivityService, from one
 * shared instance.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * 上下文服务：当前页面与应用上下文
 */
public class ContextService {

    private static final ContextService INSTANCE = new ContextService();

    public static ContextService getInstance() {
        return INSTANCE;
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

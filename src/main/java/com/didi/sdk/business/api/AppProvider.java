/*
 * Returns the running Application through one shared instance, taking it straight from
 * HHDriverApplication.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * 提供当前 Application
 */
public class AppProvider {

    private static final AppProvider instance = new AppProvider();

    public static AppProvider getInstance() {
        return instance;
    }

    public Application getApp() {
        return HHDriverApplication.getInstance();
    }
}

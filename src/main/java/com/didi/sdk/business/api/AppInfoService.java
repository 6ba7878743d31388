package com.didi.sdk.business.api;

/**
 * AppInfo under its service name; the same object.
 */
public class AppInfoService extends AppInfo {

    public static AppInfoService getInstance() {
        return INSTANCE;
    }
}

/*
 * Exposes the app's name, version and debug flag from AppInfo, plus its launcher icon, through one
 * shared instance.
 */
package com.didi.sdk.business.api;

/**
 * 业务基础信息：应用名、版本、图标与调试标记，取自 AppInfo
 */
public class OrderSelectorBusinessService {

    private static final OrderSelectorBusinessService INSTANCE = new OrderSelectorBusinessService();

    public static OrderSelectorBusinessService getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        return AppInfo.getInstance().getAppName();
    }

    public String getVersionName() {
        return AppInfo.getInstance().getVersionName();
    }

    /**
     * The icon resource id from the application's manifest info, 0 when none is set.
     */
    public int getIconRes() {
        return BusinessApi.getInstance().getAppContext().getApplicationInfo().icon;
    }

    public boolean isDebuggable() {
        return AppInfo.getInstance().isDebuggable();
    }
}

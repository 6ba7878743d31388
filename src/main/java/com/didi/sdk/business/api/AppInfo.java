/*
 * Reads the app's package name, label, version, debuggable flag and company id from the package
 * manager. It takes the context from BusinessApi on each call and caches nothing. The shared
 * instance is an AppInfoService subclass, so AppInfo.getInstance and AppInfoService.getInstance
 * return one object. The platform type is a fixed code.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用信息：取自 PackageManager；公司 id 取自 manifest 的 meta-data "company_id"
 */
public class AppInfo {

    /** Android, in the platform codes that requests carry. */
    private static final String PLATFORM_TYPE_ANDROID = "2";

    /**
     * Typed as the subclass so AppInfoService.getInstance can return it without a cast.
     */
    static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return BusinessApi.getInstance().getAppContext();
    }

    private PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package becomes an unchecked IllegalStateException,
            // so the version getters throw instead of returning a default.
            throw new IllegalStateException(e);
        }
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    public String getAppName() {
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        // versionCode is deprecated on newer API levels in favour of the long version code; this
        // returns the int form.
        return packageInfo().versionCode;
    }

    public String getPlatformType() {
        return PLATFORM_TYPE_ANDROID;
    }

    public boolean isDebuggable() {
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getCompanyId() {
        try {
            Bundle metaData = context().getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // The value is read as an Object and turned into text, so an integer meta-data value
            // of 1001 comes back as "1001".
            Object companyId = metaData == null ? null : metaData.get("company_id");
            // Missing meta-data, a missing key and a failed lookup all give an empty string, never
            // null.
            return companyId == null ? "" : String.valueOf(companyId);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Reads the version, model, channel, device id, screen height and permission state from the
 * platform. getChannelId and getIMEI use the context stored by init and return "" before init
 * runs. The other methods take their own context or need none.
 */
package com.didi.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

/**
 * 系统信息：版本、机型、渠道、设备标识、屏幕、权限
 */
public final class SystemUtil {

    /**
     * 渠道号在 AndroidManifest 的 meta-data 中的名字
     */
    private static final String CHANNEL_META_KEY = "channel";

    private static Context sContext;

    public static void init(Context context) {
        // Stores the application context, so an Activity passed here is not held by the static
        // field.
        sContext = context.getApplicationContext();
    }

    public static String getVersionName(Context context) {
        try {
            // Flags 0 requests no extra package data; an unknown package name yields "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * init 之前或未配置时为空串
     */
    public static String getChannelId() {
        if (sContext == null) {
            return "";
        }
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without meta-data gives a null Bundle, so that is checked first;
            // String.valueOf also turns a numeric meta-data value into text.
            Object channel = info.metaData == null ? null : info.metaData.get(CHANNEL_META_KEY);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备标识（系统不再开放 IMEI，取 ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI() {
        if (sContext == null) {
            return "";
        }
        String id = Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getScreenHeight() {
        // Uses system resources, so it needs neither a context nor init.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

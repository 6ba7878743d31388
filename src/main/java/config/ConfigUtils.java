/*
 * Static helpers for device and app facts: model, current time, process name, version name and a
 * per-install id. The model overloads return Build.MODEL whatever context is passed.
 */
package config;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.UUID;

/**
 * 设备与应用信息：机型、进程名、版本名、应用唯一标识、当前时间
 */
public class ConfigUtils {

    private static final String PREFS = "config_utils";
    private static final String KEY_APP_UNI_ID = "app_uni_id";

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** 当前进程名；查不到时为应用包名。 */
    public static String getProcessName(Context context) {
        // From API 28 the framework reports the process name directly. Older versions search the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service, a null list or no matching pid all fall back to the package name.
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty string rather than null.
            return "";
        }
    }

    /** 本机安装的唯一标识：首次取时生成，存于 SharedPreferences。 */
    public static synchronized String getAppUniId(Context context) {
        // Static synchronized locks the class, so two first calls cannot each generate and store a
        // different id.
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_APP_UNI_ID, null);
        if (id == null) {
            // A random UUID is created once and kept in preferences, so it stays the same across
            // launches and is lost when app data is cleared.
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_APP_UNI_ID, id).apply();
        }
        return id;
    }
}

/*
 * Answers questions about UI and process state: it forces a Resources font scale back to 1, checks
 * whether a named activity class is on top of the running task, checks whether an activity is
 * gone, and checks whether the app's main process is in the foreground. The two ActivityManager
 * queries get their context from the HHDriverApplication singleton, so that instance must exist
 * before they are called. Every method is static and keeps no state.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.didi.sdk.business.api.BusinessLogger;
import com.peltelin.driver.app.HHDriverApplication;

import java.util.List;

public final class ActivityStateUtil {

    /**
     * 回复默认字体的大小
     */
    public static Resources resetFontScale(Resources resources) {
        try {
            if (resources != null) {
                Configuration config = resources.getConfiguration();
                if (config != null) {
                    // Configuration is touched only when the scale differs from 1. For example, a
                    // system font scale of 1.3 becomes 1, so text sized from this Resources
                    // ignores the user's font-size setting. Any exception is swallowed, and the
                    // same object is returned either way.
                    if (config.fontScale != 1) {
                        config.fontScale = 1;
                        resources.updateConfiguration(config, resources.getDisplayMetrics());
                    }
                }
            }
        } catch (Exception e) {
            // 防护代码，未知错误
        }
        return resources;
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static boolean isActivityTop(@NonNull String  activityClass) {
        if (TextUtils.isEmpty(activityClass)) {
            return false;
        }
        Context context = HHDriverApplication.getInstance().getApplicationContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String activityName = null;
        if (manager != null) {
            try {
                // Only the single most recent task is requested. An empty list or a null
                // topActivity throws inside the try and yields false.
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
                activityName = runningTaskInfos.get(0).topActivity.getClassName();
            } catch (Exception e) {
                BusinessLogger.getInstance().d("isActivityVisible exception");
                return false;
            }
        }
        // If no ActivityManager was obtained, activityName stays null and the comparison is false,
        // because activityClass is already known to be non-empty.
        return activityClass.equals(activityName);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity counts as destroyed, so callers can skip UI work with this one check.
        if (activity == null) {
            return true;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }

        return false;
    }


    public static boolean isAppInForeground() {
        Context context = HHDriverApplication.getInstance().getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    am.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

                // The name of the process that this object is associated with.
                if (appProcess.processName.equals(packageName)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

}

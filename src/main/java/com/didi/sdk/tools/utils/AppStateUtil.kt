/*
 * Decides whether the app is in the foreground from this process's importance, as reported by
 * ActivityManager.getMyMemoryState.
 */
package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context

/**
 * 应用前后台状态
 */
class AppStateUtil {

    object Foreground {

        /**
         * 本进程是否在前台（有可见的页面）
         */
        @JvmStatic
        fun isAppInForeground(context: Context): Boolean {
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // A lower importance number means more important, so <= IMPORTANCE_FOREGROUND accepts
            // only the foreground level.
            return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}

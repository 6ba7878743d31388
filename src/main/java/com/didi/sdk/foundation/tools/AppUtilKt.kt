/*
 * Moves the app's task to the front by looking up the top activity through AppEnvKt and asking the
 * ActivityManager, obtained via HookUtil.getSystemService2, to move that activity's task forward.
 * bringAppToFrontIfNeeded checks foreground state first and only then calls the variant that takes
 * a context. The two bringActivityToFront variants differ in which context they use and in how
 * failures are logged.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.tools.utils.AppStateUtil
import com.peltelin.driver.util.HookUtil

class AppUtilKt {

    companion object {

        @JvmStatic
        fun bringActivityToFront() {

            val topActivity = AppEnvKt.getTopActivity()
            // Without a top activity there is no task id to move, so the call ends after logging.
            if (topActivity == null) {
                AppEnvKt.logError("bringActivityToFront fail")
                return
            }
            try {
                val am = (HookUtil.getSystemService2(AppEnvKt.getAppContext(), Context.ACTIVITY_SERVICE) as ActivityManager)
                // The flag value 1 is ActivityManager.MOVE_TASK_WITH_HOME.
                am.moveTaskToFront(topActivity.taskId, 1)
            } catch (e: Exception) {
                AppEnvKt.logError("AppUtil failed to bringActivityToFront. ", e)
            }
        }


        @JvmStatic
        fun bringAppToFrontIfNeeded() {
            val context = AppEnvKt.getAppContext()
            //如果不是在前台，则调到前台
            if (!AppStateUtil.Foreground.isAppInForeground(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {

            //等同应用切到前台
            val topActivity = AppEnvKt.getTopActivity()
            if (topActivity == null) {
                BusinessLogger.getLogger().warn("bringActivityToFront fail")
                return
            }
            try {
                val am =
                    (HookUtil.getSystemService2(
                        context.applicationContext,
                        Context.ACTIVITY_SERVICE
                    ) as ActivityManager)
                am.moveTaskToFront(topActivity.taskId, 1)
            } catch (e: Exception) {
                BusinessLogger.getLogger().exception("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }
    }
}

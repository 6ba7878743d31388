/*
 * Exposes app environment lookups and helpers as static calls that Java can reach, each one a
 * single call forwarded to a service singleton obtained through getInstance() or BusinessApi. No
 * state is held here; every result comes straight from the backing service at call time, so values
 * reflect whatever that service holds when asked.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppContextService
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.ListenerApi
import com.didi.sdk.business.api.ListenerService

class AppEnvKt {

    companion object {

        @JvmStatic
        fun getAppName(): String {
            return AppInfoService.getInstance().appName
        }

        @JvmStatic
        fun getApplication(): Application {
            return AppContextService.getInstance().app
        }

        @JvmStatic
        fun getCurrentActivity(): FragmentActivity? {
            return AppContextService.getInstance().getCurrentActivity()
        }

        @JvmStatic
        fun getAppContext(): Context {
            return AppContextService.getInstance().appContext
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            BusinessLogger.getLogger().debug(msg, throwable)
        }

        // The message and the throwable are passed on to the logger.
        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            BusinessLogger.getLogger().error(msg, throwable)
        }

        @JvmStatic
        fun getVersionCode(): Int {
            return AppInfoService.getInstance().getVersionCode()
        }

        @JvmStatic
        fun getPackageName(): String {
            return AppInfoService.getInstance().packageName
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppInfoService.getInstance().isDebuggable()
        }

        /**
         * Nullable; AppUtilKt treats null as having no task to bring forward and logs instead of
         * moving anything.
         */
        @JvmStatic
        fun getTopActivity(): FragmentActivity? {
            return ActivityService.getInstance().getTopActivity()
        }

        @JvmStatic
        fun getLauncherPageClass(): Class<out Activity?> {
            return ActivityService.getInstance().launcherPageClz
        }

        @JvmStatic
        fun getInnerLauncherPageClass(): Class<out Activity?> {
            return ActivityService.getInstance().innerLauncherPageClz
        }

        /**
         * The return type is inferred from KvStorage.getStorage, and name is passed unchanged as
         * the lookup key.
         */
        @JvmStatic
        fun getRegisteredService(name: String) =
            KvStorage.getInstance().getStorage(name)

        /**
         * Builds the dialog through the dialog service from BusinessApi; the result type follows
         * that service's createDialog.
         */
        @JvmStatic
        fun createDialogFragment(
            context: Context,
            dialogInfo: DialogServiceProvider.DialogInfo
        ) = BusinessApi.getDialogService().createDialog(context, dialogInfo)

        /**
         * Registration is delegated to the shared ListenerService instance.
         */
        @JvmStatic
        fun registerListener(listener: ListenerApi.Listener) {
            ListenerService.getInstance().registerListener(listener)
        }
    }
}

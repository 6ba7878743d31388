/*
 * Reports whether the running app is debuggable, as AppEnvironment states it.
 */
package com.didichuxing.pkg.download.debug

import com.didi.sdk.business.api.AppEnvironment

object DebugProperties {
    @JvmStatic
    fun isApkInDebug(): Boolean = AppEnvironment.get().isDebuggable
}

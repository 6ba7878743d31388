/*
 * Wraps AppInfo.getInstance() behind a shared ResultProvider, so each invoke fetches the current
 * AppInfo.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.AppInfo

internal class AppInfoProvider  : ResultProvider<AppInfo>{

    companion object {
        val instance: ResultProvider<AppInfo> = AppInfoProvider()
    }

    override fun invoke(): AppInfo {
        return  AppInfo.getInstance()
    }
}

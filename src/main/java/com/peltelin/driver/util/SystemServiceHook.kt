/*
 * Supplies the business API's application context for system service lookups.
 */
package com.peltelin.driver.util

import android.content.Context
import com.didi.sdk.business.api.BusinessApi

/**
 * 系统服务取自应用级 Context
 */
object SystemServiceHook {
    fun getContext(): Context = BusinessApi.getInstance().appContext
}

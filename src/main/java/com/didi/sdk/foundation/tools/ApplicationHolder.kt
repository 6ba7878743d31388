/*
 * Returns the Application by casting the host BusinessApi's app context, which fails with
 * ClassCastException if that context is not an Application.
 */
package com.didi.sdk.foundation.tools

import android.app.Application
import com.didi.sdk.business.api.BusinessApi

/**
 * 应用实例的持有者，取自启动时保存的 Application
 */
object ApplicationHolder {

    @JvmStatic
    fun getApplication(): Application = BusinessApi.getInstance().appContext as Application
}

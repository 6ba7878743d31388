/*
 * Provides ToastService on demand: invoke keeps no state and returns ToastService.getInstance()
 * whenever a caller asks.
 */
package com.didi.sdk.foundation.passport

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.ToastService
import kotlin.jvm.internal.Lambda

internal object ToastServiceProvider : Lambda<ToastService>(0), ResultProvider<ToastService> {
    override fun invoke(): ToastService {
        return ToastService.getInstance()
    }
}

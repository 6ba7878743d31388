/*
 * Supplies the BusinessLogger through a no-argument provider object, asking
 * BusinessLogger.getInstance() afresh on every invoke call.
 */
package com.didi.sdk.foundation.passport

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.BusinessLogger
import kotlin.jvm.internal.Lambda

internal object BusinessLoggerProvider : Lambda<BusinessLogger>(0), ResultProvider<BusinessLogger> {
    override fun invoke(): BusinessLogger {
        return BusinessLogger.getInstance()
    }
}
